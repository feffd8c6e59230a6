/*
 * Decides for each request whether to attach an Authorization header by checking the calling
 * Retrofit method for @NeedAuthorization. Requests from any other method are forwarded unchanged.
 */
package com.dorlatro.android.data.network

import com.dorlatro.android.di.annotation.NeedAuthorization
import com.dorlatro.android.presentation.feature.push.Preferences
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * Adds the stored token only to calls whose ApiServices method carries @NeedAuthorization. Retrofit
 * tags every request with its Invocation, which names the method that made it.
 */
class AuthorizationInterceptor(private val preferences: Preferences) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Any missing link in the chain yields null, and null == true is false. So a request
        // without an Invocation tag, such as one not built by Retrofit, goes out without the
        // header.
        val needsAuthorization = request.tag(Invocation::class.java)
            ?.method()
            ?.isAnnotationPresent(NeedAuthorization::class.java) == true
        if (!needsAuthorization) {
            return chain.proceed(request)
        }
        // fetchToken already returns the value with its "Bearer " prefix.
        return chain.proceed(
            request.newBuilder()
                .header(AUTHORIZATION, preferences.fetchToken())
                .build()
        )
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
    }
}
