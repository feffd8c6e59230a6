/*
 * Saves a token, then calls getOrder and getLocation against two queued empty JSON replies. Only
 * the order request may carry the bearer Authorization header, while both must send Accept as
 * application/json.
 */
package com.dorlatro.android.data

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AuthorizationInterceptorTest : MockApiCase() {

    @Test
    fun bearerTokenGoesOnlyToNeedAuthorizationCalls() {
        preferences.saveToken("token-42")
        reply(200, "{}")
        reply(200, "{}")

        runBlocking {
            api.getOrder()
            api.getLocation()
        }

        // The server records requests in arrival order, so the first one taken is the order call.
        val order = taken()
        val locations = taken()
        assertEquals("Bearer token-42", order.getHeader("Authorization"))
        assertNull(locations.getHeader("Authorization"))
        assertEquals("application/json", order.getHeader("Accept"))
        assertEquals("application/json", locations.getHeader("Accept"))
    }
}
