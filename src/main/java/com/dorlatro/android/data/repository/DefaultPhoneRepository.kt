/*
 * Sends a phone-verification request with a signature and turns the Retrofit response into a
 * Resource. Before each call, createPhoneRequestWithHashSum copies the Phone and adds a fresh
 * random session id as salt, the current timestamp, the verification type and a hash over those
 * values plus SECRET_KEY. A successful response with a body becomes Success. For any other
 * response, the error body is parsed with Gson as a PhoneResponse to get its message. Exceptions
 * become Error with no code.
 */
package com.dorlatro.android.data.repository

import com.dorlatro.android.data.model.Phone
import com.dorlatro.android.data.model.PhoneResponse
import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.data.source.ApiServices
import com.dorlatro.android.di.annotation.Api
import com.dorlatro.android.di.annotation.ApiVariant
import com.dorlatro.android.presentation.extension.buildHash
import com.dorlatro.android.presentation.extension.getTimestamp
import com.dorlatro.android.presentation.feature.phone.VerificationType
import com.google.gson.Gson

import java.util.UUID

import javax.inject.Inject

class DefaultPhoneRepository @Inject constructor(
    @Api(variant = ApiVariant.Remote) private val api: ApiServices
) : PhoneRepository {

    override suspend fun phoneVerification(
        phone: Phone,
        verificationType: VerificationType
    ): Resource<PhoneResponse> {
        return try {
            val phoneRequestWithSign = createPhoneRequestWithHashSum(phone, verificationType)
            val response = api.phoneVerification(phoneRequestWithSign)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Resource.Success(
                    data = body,
                    code = response.code()
                )
            } else {
                // The error body is read in the same PhoneResponse shape as a success body, and
                // only its message is kept.
                val error = Gson().fromJson(response.errorBody()?.charStream(),
                    PhoneResponse::class.java)
                Resource.Error(
                    message = error.message.toString(),
                    code = response.code()
                )
            }
        } catch (exception: Exception) {
            // This catch also covers failures thrown while signing, while calling the network and
            // while parsing the error body.
            Resource.Error(
                message = exception.message ?: "Unknown error"
            )
        }
    }

    // Signs the request with a hash of session id, timestamp, phone number and the secret key
    private fun createPhoneRequestWithHashSum(phone: Phone, verificationType: VerificationType) : Phone {
        // Each value is computed once and used both in the hash and in the copied fields, so the
        // salt and timestamp that are sent are exactly the ones that were hashed.
        val timeStamp= getTimestamp()
        val sessionId = UUID.randomUUID()
        // The parts are joined with no separator, so changing their order changes the hash.
        val sign = buildHash(sessionId.toString() + timeStamp + phone.phone + SECRET_KEY)

        return phone.copy(
            hashSum = sign,
            salt = sessionId.toString(),
            timestamp = timeStamp.toString(),
            verifyBy = verificationType.type
        )
    }

    companion object {
        const val SECRET_KEY = "YOUR_SECRET_KEY"
    }
}
