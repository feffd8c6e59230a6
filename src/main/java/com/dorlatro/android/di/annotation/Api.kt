/*
 * Qualifier that chooses which ApiServices variant Hilt injects.
 */
package com.dorlatro.android.di.annotation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Api(val variant: ApiVariant)
