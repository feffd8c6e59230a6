/*
 * Rebuilds every outgoing request with Accept set to application/json, replacing any Accept value
 * it already had, and passes it on down the chain.
 */
package com.dorlatro.android.data.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Added first to the client, so every call passes here. It asks the server for JSON, so that error
 * replies come back as the {success, data, message} body the repositories parse.
 */
class GeneralInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
