/*
 * Values for @Api: the Retrofit-backed service or ApiServicesMock.
 */
package com.dorlatro.android.di.annotation

enum class ApiVariant {
    Remote, Mock
}
