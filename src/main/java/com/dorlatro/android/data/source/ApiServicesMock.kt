/*
 * Implements ApiServices without any network traffic: getCouponDetails and getPlaces suspend for a
 * fixed time and then return literal objects built in place. The class has no fields, so every
 * call rebuilds the same data and one instance can be shared across coroutines without
 * coordination. The waits are 1000 ms for coupon details and 1500 ms for places, so callers stay
 * suspended for that long before data arrives, much as they would while awaiting a response.
 * getPlaces returns the bare body and getCouponDetails a Response, so callers get the same kinds
 * of results the interface declares for the network implementation.
 */
package com.dorlatro.android.data.source

import com.dorlatro.android.data.model.AuthResponse
import com.dorlatro.android.data.model.CardProduct
import com.dorlatro.android.data.model.Categories
import com.dorlatro.android.data.model.Code
import com.dorlatro.android.data.model.Locations
import com.dorlatro.android.data.model.Phone
import com.dorlatro.android.data.model.PhoneResponse
import com.dorlatro.android.data.model.Promotions
import com.dorlatro.android.data.model.Registration
import com.dorlatro.android.data.model.RemoveUser
import com.dorlatro.android.data.model.Stories
import com.dorlatro.android.data.model.User
import com.dorlatro.android.data.model.request.PushTokenRequest
import com.dorlatro.android.data.model.response.AnimationActualDateResponse
import com.dorlatro.android.data.model.response.CouponsResponse
import com.dorlatro.android.data.model.response.EventPicturesDataResp
import com.dorlatro.android.data.model.response.OrderResponse
import com.dorlatro.android.data.model.response.PlaceResponse
import com.dorlatro.android.data.model.response.PushTokenResponse
import com.dorlatro.android.data.model.response.SectionCardResp
import com.dorlatro.android.data.model.response.base.BaseListResp
import com.dorlatro.android.data.model.response.base.BaseResp
import com.dorlatro.android.data.model.response.coupons.CouponResp
import com.dorlatro.android.data.model.response.coupons.CouponResponse

import kotlinx.coroutines.delay

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Being internal, the class is visible only inside its own module. It takes no constructor
 * parameters and holds no state, so using it needs nothing beyond creating an instance.
 */
internal class ApiServicesMock : ApiServices {
    override suspend fun phoneVerification(phone: Phone): Response<PhoneResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun codeVerification(code: Code): Response<AuthResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun registration(body: Registration): Response<AuthResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun setPushToken(
        body: PushTokenRequest,
    ): Response<PushTokenResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun clearPushToken(token: String): Response<PushTokenResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun getUser(): Response<User> {
        TODO("Not yet implemented")
    }

    override suspend fun removeUser(): Response<RemoveUser> {
        TODO("Not yet implemented")
    }

    override suspend fun getStories(): Response<Stories> {
        TODO("Not yet implemented")
    }

    override suspend fun getCategories(): Response<Categories> {
        TODO("Not yet implemented")
    }

    override suspend fun getPromotions(): Response<Promotions> {
        TODO("Not yet implemented")
    }

    override suspend fun getSectionCards(): BaseListResp<SectionCardResp> {
        TODO("Not yet implemented")
    }

    override suspend fun getEventPictures(): BaseResp<EventPicturesDataResp> {
        TODO("Not yet implemented")
    }

    override suspend fun getProduct(slug: String): Response<CardProduct> {
        TODO("Not yet implemented")
    }

    override suspend fun getLocation(): Response<Locations> {
        TODO("Not yet implemented")
    }

    override suspend fun getAnimation(): Response<ResponseBody> {
        TODO("Not yet implemented")
    }

    override suspend fun getAnimationActualDate(): Response<AnimationActualDateResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun getCoupons(
        latitude: String?,
        longitude: String?,
        placeId: Long?,
    ): Response<BaseListResp<CouponResp>> {
        throw NotImplementedError()
    }

    override suspend fun getCouponDetails(
        id: String,
    ): Response<CouponsResponse> {
        // delay suspends the coroutine rather than blocking its thread. If the calling scope is
        // cancelled during the 1000 ms wait, delay throws CancellationException and no Response is
        // produced. The id argument is never read, so every offer_uid yields the same list of
        // exactly one coupon, whose id is "197".
        delay(1000)
        // Response.success gives callers an HTTP 200 with isSuccessful true and a non-null body,
        // matching the Response-returning signature. oldPrice is 220.00 and newPrice is 180.00, a
        // gap of 40.00, so screens showing both values get two different numbers.
        // expirationDateTime carries no zone offset.
        return Response.success(
            200,
            CouponsResponse(
                success = true,
                data = listOf(
                    CouponResponse(
                        id = "197",
                        name = "СЭНДВИЧ С ВЕТЧИНОЙ",
                        expirationDateTime = "2024-06-24 17:23:22",
                        oldPrice = 220.00,
                        newPrice = 180.00,
                        imageUrl = "https://media-dev.example/storage/products/LDdA41CMMlueZki1u3eyaomOTsdwfFscRjulI5i8.png",
                        composition = "Хлеб тостовый с пряными травами, вырезка свиная, сервелат столичный, соус чили, майонез, аджика",
                        nutrition = "Белки – 8,8 г; жиры – 25,1 г; углеводы – 33,8 г.  Калорийность:  407 ккал  Масса нетто: 210 г."
                    ),
                )
            )
        )
    }

    /**
     * Coordinates and couponId are ignored, so results never depend on the caller's position. The
     * result is always the same five places, id 1 to 5, all with active 1. Unlike the
     * coupon call, this returns the body directly, as the interface declares, with no HTTP wrapper
     * to check.
     */
    override suspend fun getPlaces(
        latitude: String?,
        longitude: String?,
        couponId: String?,
    ): BaseListResp<PlaceResponse> {
        // This 1500 ms wait is longer than the 1000 ms in getCouponDetails, so if both calls start
        // together, the coupon data arrives about 500 ms before the places. Cancellation during
        // the wait throws CancellationException, as it does in that method.
        delay(1500)
        // Latitudes rise from 45.018706 (id 1) to 45.072249 (id 5), a spread of about 0.0535
        // degrees or roughly 6 km north to south. Longitudes stay between 38.961306 and 38.994334,
        // about 0.033 degrees or roughly 2.6 km at this latitude. Because ids rise with latitude,
        // sorting by id and sorting by latitude give the same order. workingTime and breakTime are
        // free text rather than parsed times, so any code that reads hours from them must handle
        // these exact string shapes.
        return BaseListResp(
            success = true,
            data = listOf(
                PlaceResponse(
                    id = 1,
                    address = "УЛ. САДОВАЯ, 1",
                    longitude = 38.987766,
                    latitude = 45.018706,
                    workingTime = "c 7:00 - 19:00",
                    breakTime = "14 - 15",
                    active = 1,
                ),
                PlaceResponse(
                    id = 2,
                    address = "УЛ. ЛЕСНАЯ, 2",
                    longitude = 38.990425,
                    latitude = 45.028690,
                    workingTime = "c 8:00 - 20:00",
                    breakTime = "14 - 15",
                    active = 1,
                ),
                PlaceResponse(
                    id = 3,
                    address = "УЛ. ПОЛЕВАЯ, 3/1",
                    longitude = 38.968249,
                    latitude = 45.037771,
                    workingTime = "c 8:00 - 19:00",
                    breakTime = "15 - 16",
                    active = 1,
                ),
                PlaceResponse(
                    id = 4,
                    address = "ул. Школьная, 4",
                    longitude = 38.961306,
                    latitude = 45.057609,
                    workingTime = "с 7:00 - 19:00",
                    breakTime = "14 - 15",
                    active = 1,
                ),
                PlaceResponse(
                    id = 5,
                    address = "ул. Зелёная, 5",
                    longitude = 38.994334,
                    latitude = 45.072249,
                    workingTime = "с 7:00 - 19:00",
                    breakTime = "14 - 15",
                    active = 1,
                ),
            )
        )
    }

    override suspend fun getOrder(): Response<OrderResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun makeOrder(
        locationId: Long,
        offerUids: String,
    ): Response<OrderResponse> {
        TODO("Not yet implemented")
    }
}
