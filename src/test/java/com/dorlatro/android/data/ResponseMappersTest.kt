/*
 * Feeds JSON replies through OrderRepositoryImpl, DefaultCouponRepository and
 * DefaultPlaceRepository and checks the models they build: time conversion, null-to-empty
 * defaults, first-offer selection, and coupon ids handed to places. The default time zone is
 * switched before each test, and the zone captured when the instance was built is restored
 * afterwards, so the switch does not leak into other tests.
 */
package com.dorlatro.android.data

import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.data.repository.DefaultCouponRepository
import com.dorlatro.android.data.repository.DefaultPlaceRepository
import com.dorlatro.android.data.repository.OrderRepositoryImpl
import com.dorlatro.android.data.source.ApiServicesMock
import com.dorlatro.android.presentation.model.State
import com.dorlatro.android.presentation.util.formatter.DateFormatterImpl
import java.time.LocalDateTime
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * Server replies mapped to the app's models. The device runs in Yekaterinburg (UTC+5), two hours
 * ahead of the server's Moscow time.
 */
class ResponseMappersTest : MockApiCase() {
    private val deviceZone = TimeZone.getDefault()

    @Before
    fun deviceInYekaterinburg() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Yekaterinburg"))

    @After
    fun restoreZone() = TimeZone.setDefault(deviceZone)

    @Test
    fun orderExpiryIsAnInstantAndCouponExpiryIsMoscowTime() {
        reply(200, """{"success":true,"data":{"id":55,"expired_at":"2024-06-24T14:38:22.000000Z",
            "qr_url":"http://qr/55.png",
            "location":{"id":1,"address":null,"latitude":45.05,"longitude":38.98,"work_time":"8-20","active":1},
            "coupons":[{"uid":"abc-1","name":"Латте","expired_at":"2024-06-24 9:05:00","price":220.0,
            "offer_price":180.0,"preview_picture":"http://img/1.png"}]}}""")

        val order = runBlocking {
            OrderRepositoryImpl(ApiServicesMock(), api, DateFormatterImpl()).getCouponOrder()
        } as Resource.Success

        with(order.data) {
            // The order's expired_at ends in Z, so it is read as UTC and converted to device time:
            // 14:38:22 plus five hours gives 19:38:22.
            assertEquals(LocalDateTime.of(2024, 6, 24, 19, 38, 22), expirationDate)
            // The coupon's expired_at has no zone and comes out exactly as written, 9:05:00, not
            // shifted by the two-hour gap to the device; the single-digit hour still parses.
            assertEquals(LocalDateTime.of(2024, 6, 24, 9, 5, 0), coupons.single().expirationDate)
            assertEquals(180.0, coupons.single().newPrice, 0.0)
            // address arrives as null and work break time is absent from the JSON; both map to an
            // empty string, and an order's place gets no coupon id.
            assertEquals("", place.address)
            assertEquals("", place.breakTime)
            assertEquals(45.05, place.latitude, 0.0)
            assertNull(place.couponId)
        }
    }

    @Test
    fun couponTakesUidPriceAndExpiryFromItsFirstOffer() {
        reply(200, """{"success":true,"data":[{"id":9,"name":"Раф","slug":"raf","price":250.0,
            "preview_picture":"p","detail_picture":"d","offers":[
            {"uid":"o-1","offer_price":"199.00","location_id":1,"balance":3,"expired_at":"2024-12-31 23:59:59"},
            {"uid":"o-2","offer_price":"150.00","location_id":2,"balance":1,"expired_at":"2025-01-10 10:00:00"}]}]}""")

        val coupons = runBlocking {
            DefaultCouponRepository(ApiServicesMock(), api, DateFormatterImpl())
                .getCoupons(placeId = null, loyaltyAccountUid = null, lat = "45.05", lon = "38.98")
        } as State.Success

        // Only the first offer supplies uid, price and expiry, and its price stays the string
        // "199.00" as sent. offers still keeps both uids in their order.
        with(coupons.data.single()) {
            assertEquals("o-1", uid)
            assertEquals("199.00", newPrice)
            assertEquals(LocalDateTime.of(2024, 12, 31, 23, 59, 59), expirationDate)
            assertEquals(listOf("o-1", "o-2"), offers.map { it.id })
        }
        val url = taken().requestUrl!!
        assertEquals("/api/v3/coupons", url.encodedPath)
        assertEquals("45.05", url.queryParameter("latitude"))
        // placeId is null, so location_id is left out of the query entirely rather than sent
        // empty.
        assertTrue("location_id" !in url.queryParameterNames)
    }

    @Test
    fun placesBeyondTheGivenCouponsFallBackToTheFirstCoupon() {
        reply(200, """{"success":true,"data":[
            {"id":1,"address":"A","latitude":45.0,"longitude":38.9,"active":1},
            {"id":2,"address":"B","latitude":45.1,"longitude":38.8,"active":1},
            {"id":3,"address":"C","latitude":45.2,"longitude":38.7,"active":0}]}""")

        val places = runBlocking {
            DefaultPlaceRepository(api, ApiServicesMock()).getPlaces(listOf("c-1", "c-2"), "45.05", "38.98")
        } as State.Success

        // Two coupon ids for three places: any place past the end of the list takes the first id,
        // so the third place gets c-1. The inactive third place is still returned.
        assertEquals(listOf("c-1", "c-2", "c-1"), places.data.map { it.couponId })
        // All the given coupon ids travel in one offer_uid parameter, joined by commas.
        assertEquals("c-1,c-2", taken().requestUrl!!.queryParameter("offer_uid"))
    }

    @Test
    fun failedPlacesCallIsAnErrorState() {
        reply(500, "{}")

        val places = runBlocking {
            DefaultPlaceRepository(api, ApiServicesMock()).getPlaces(null, null, null)
        }

        // A 500 reply surfaces as State.Error rather than as a thrown exception.
        assertTrue(places is State.Error)
    }
}
