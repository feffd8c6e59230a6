/*
 * Runs DefaultPhoneRepository.phoneVerification against the server and inspects the JSON body it
 * posts: phone, the verify_by word for each VerificationType, a per-request salt, a timestamp in
 * Unix seconds, and hash_sum. The test recomputes the hash as lowercase hex SHA-256 over salt,
 * timestamp, phone and SECRET_KEY, concatenated in that order. A refusal must come back as
 * Resource.Error that keeps the server's message and HTTP code.
 */
package com.dorlatro.android.data

import com.dorlatro.android.data.model.Phone
import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.data.repository.DefaultPhoneRepository
import com.dorlatro.android.presentation.feature.phone.VerificationType
import com.google.gson.JsonParser
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PhoneVerificationTest : MockApiCase() {

    private fun verify(type: VerificationType) =
        runBlocking { DefaultPhoneRepository(api).phoneVerification(Phone(phone = PHONE), type) }

    @Test
    fun requestIsSignedWithSha256OfSaltTimestampPhoneAndSecret() {
        reply(200, """{"success":true,"data":"sent","message":"ok"}""")
        // Read in seconds before the call, so that together with the seconds read after the reply
        // it brackets the timestamp the request sent.
        val before = System.currentTimeMillis() / 1000

        val result = verify(VerificationType.PhoneCall)

        assertEquals("sent", (result as Resource.Success).data.data)
        val request = taken()
        assertEquals("/api/v2/auth/phone-verification", request.path)
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        val salt = body["salt"].asString
        val timestamp = body["timestamp"].asString
        assertEquals(PHONE, body["phone"].asString)
        assertEquals("call", body["verify_by"].asString)
        assertTrue(timestamp.toLong() in before..System.currentTimeMillis() / 1000)
        // Each byte is formatted with %02x, so a byte of 0x0a becomes "0a" and the 32-byte digest
        // becomes 64 lowercase hex characters.
        val expected = MessageDigest.getInstance("SHA-256")
            .digest((salt + timestamp + PHONE + DefaultPhoneRepository.SECRET_KEY).toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(expected, body["hash_sum"].asString)
    }

    @Test
    fun eachRequestGetsItsOwnSalt() {
        reply(200, "{}")
        reply(200, "{}")
        verify(VerificationType.Sms)
        verify(VerificationType.Sms)
        val first = JsonParser.parseString(taken().body.readUtf8()).asJsonObject
        val second = JsonParser.parseString(taken().body.readUtf8()).asJsonObject
        assertEquals("sms", first["verify_by"].asString)
        // Two calls in a row must differ in salt, and therefore in hash_sum, even for the same
        // phone and when both fall within the same timestamp second.
        assertTrue(first["salt"].asString != second["salt"].asString)
        assertTrue(first["hash_sum"].asString != second["hash_sum"].asString)
    }

    @Test
    fun serverRefusalKeepsItsMessageAndCode() {
        reply(422, """{"success":false,"data":null,"message":"Слишком частые запросы"}""")

        val error = verify(VerificationType.Sms) as Resource.Error

        assertEquals("Слишком частые запросы", error.message)
        assertEquals(422, error.code)
    }

    private companion object {
        const val PHONE = "+79123456789"
    }
}
