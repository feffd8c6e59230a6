package com.dorlatro.android.di.annotation

/**
 * Marks the API methods that need authorization.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class NeedAuthorization
