/*
 * Sends registration data to the remote ApiServices and turns the Retrofit-style response into a
 * Resource. On success it carries the AuthResponse body, and on failure a message with the HTTP
 * code.
 */
package com.dorlatro.android.data.repository

import com.dorlatro.android.data.model.AuthResponse
import com.dorlatro.android.data.model.Registration
import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.data.source.ApiServices
import com.dorlatro.android.di.annotation.Api
import com.dorlatro.android.di.annotation.ApiVariant
import com.google.gson.Gson
import javax.inject.Inject

class DefaultRegistrationRepository @Inject constructor(
    @Api(ApiVariant.Remote) private val api: ApiServices,
) : RegistrationRepository {

    override suspend fun registration(body: Registration): Resource<AuthResponse> {
            return try {
                val response = api.registration(body)
                val authResponse = response.body()
                // A successful status with an empty body is handled like a failed status and
                // parsed from the error body.
                if (!response.isSuccessful || authResponse == null) {
                    // The server reports failures with an AuthResponse in the error body
                    val gson = Gson()
                    val errorResponse = gson.fromJson(response.errorBody()?.charStream(), AuthResponse::class.java)
                    Resource.Error(errorResponse.message.toString(),response.code())
                } else{
                    Resource.Success(authResponse,response.code())
                }


            } catch (e: Exception) {
                // Any exception, including a failure while parsing the error body, ends here and
                // gives an error without an HTTP code.
                Resource.Error(e.message ?:"Unknown error")
            }
        }
}
