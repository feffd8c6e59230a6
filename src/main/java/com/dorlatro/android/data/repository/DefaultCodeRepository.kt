/*
 * Calls the remote codeVerification endpoint and turns every outcome into a Resource. A parsed
 * body becomes Success with the HTTP code. A failed reply becomes Error with the server's message
 * and code. A thrown exception becomes Error without a code.
 */
package com.dorlatro.android.data.repository

import com.dorlatro.android.data.model.AuthResponse
import com.dorlatro.android.data.model.Code
import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.data.source.ApiServices
import com.dorlatro.android.di.annotation.Api
import com.dorlatro.android.di.annotation.ApiVariant
import com.google.gson.Gson
import javax.inject.Inject

class DefaultCodeRepository @Inject constructor(
    @Api(ApiVariant.Remote) private val api: ApiServices,
) : CodeRepository {

    override suspend fun codeVerification(code: Code): Resource<AuthResponse> {
        return try {
            val response = api.codeVerification(code)
            val authResponse = response.body()
            if (!response.isSuccessful || authResponse == null) {
                // As with registration, the server reports failures with an AuthResponse in the
                // error body; a missing or unreadable one falls to the catch below.
                val errorResponse = Gson().fromJson(response.errorBody()?.charStream(), AuthResponse::class.java)
                Resource.Error(errorResponse.message.toString(), response.code())
            } else {
                Resource.Success(authResponse, response.code())
            }
        } catch (e: Exception) {
            // Network and parsing failures end here with a null code, and an exception with no
            // message becomes "Unknown error".
            Resource.Error(e.message ?: "Unknown error", null)
        }
    }
}
