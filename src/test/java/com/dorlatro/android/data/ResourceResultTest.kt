/*
 * Covers the outcomes that reach callers through DefaultPlaceRepository.getLocations and through
 * OrderRepositoryImpl's getCouponOrder and makeOrder. A 2xx reply with a parseable body becomes
 * Resource.Success with its code. An HTTP error keeps its status code and reason phrase. A 204
 * with no body is an error that still carries the code. A body that fails to parse is an error
 * with no code.
 */
package com.dorlatro.android.data

import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.data.repository.DefaultPlaceRepository
import com.dorlatro.android.data.repository.OrderRepositoryImpl
import com.dorlatro.android.data.source.ApiServicesMock
import com.dorlatro.android.presentation.util.formatter.DateFormatterImpl
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** getAsResource's results as the repositories hand them on. */
class ResourceResultTest : MockApiCase() {

    private val places by lazy { DefaultPlaceRepository(api, ApiServicesMock()) }
    private val orders by lazy { OrderRepositoryImpl(ApiServicesMock(), api, DateFormatterImpl()) }

    @Test
    fun successCarriesBodyAndCode() {
        reply(200, """{"success":true,"data":[{"id":3,"address":"Красная, 1"}]}""")

        val result = runBlocking { places.getLocations() } as Resource.Success

        assertEquals(200, result.code)
        assertEquals("Красная, 1", result.data.data!!.single().address)
    }

    @Test
    fun httpErrorKeepsStatusCodeThroughOrderMapping() {
        // setStatus sets the whole status line, so the reason phrase after the code is what the
        // error's message must carry.
        server.enqueue(MockResponse().setStatus("HTTP/1.1 404 Not Found").setBody("{}"))
        server.enqueue(MockResponse().setStatus("HTTP/1.1 409 Conflict").setBody("{}"))

        val noOrder = runBlocking { orders.getCouponOrder() } as Resource.Error
        val busy = runBlocking { orders.makeOrder(7, "abc-1,abc-2") } as Resource.Error

        assertEquals(404, noOrder.code)
        assertEquals("Not Found", noOrder.message)
        assertEquals(409, busy.code)
        // The first recorded request is the order fetch and is discarded; the second is the POST
        // whose query carries the location and offer ids.
        taken()
        val post = taken()
        assertEquals("POST", post.method)
        assertEquals("7", post.requestUrl!!.queryParameter("location_id"))
        assertEquals("abc-1,abc-2", post.requestUrl!!.queryParameter("offer_uids"))
    }

    @Test
    fun successWithoutBodyIsAnError() {
        reply(204)

        val result = runBlocking { places.getLocations() } as Resource.Error

        assertEquals(204, result.code)
    }

    @Test
    fun unreadableBodyIsAnErrorWithoutCode() {
        reply(200, "<html>maintenance</html>")

        val result = runBlocking { places.getLocations() } as Resource.Error

        assertNull(result.code)
    }
}
