/*
 * Declares the backend's HTTP endpoints as suspend functions for Retrofit, which builds the
 * implementation from the annotations, so each call sends one request and resumes the calling
 * coroutine with the result. Paths begin with a slash, so Retrofit resolves them against the base
 * URL's host and drops any path segment the base URL carries. Most methods return Response<T>,
 * which leaves the caller to check isSuccessful and a nullable body. getSectionCards,
 * getEventPictures and getPlaces return the body itself, so a non-2xx status reaches the caller as
 * an HttpException. ApiServicesMock implements the same interface.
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
import com.dorlatro.android.di.annotation.NeedAuthorization

import java.util.TimeZone

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiServices {
    companion object {
        /**
         * Kept in the companion, so it is created once and shared by every caller.
         * TimeZone.getTimeZone falls back to GMT for an ID it does not recognise rather than
         * throwing, so a mistyped ID here would shift times silently instead of failing.
         */
        val SERVER_TIMEZONE: TimeZone = TimeZone.getTimeZone("Europe/Moscow")
    }

    /**
     * codeVerification and registration both answer with AuthResponse, so callers handle the
     * result of either step with one type.
     */
    @POST("/api/v2/auth/phone-verification")
    suspend fun phoneVerification(
        @Body phone: Phone,
    ): Response<PhoneResponse>

    @POST("/api/v2/auth/code-verification")
    suspend fun codeVerification(
        @Body code: Code,
    ): Response<AuthResponse>

    @POST("/api/v1/auth/register")
    suspend fun registration(
        @Body body: Registration
    ): Response<AuthResponse>

    @POST("/api/v2/auth/set-push-token")
    @NeedAuthorization
    suspend fun setPushToken(
        @Body body: PushTokenRequest
    ): Response<PushTokenResponse>

    /**
     * Carries the token it is given rather than the stored one, which log out deletes before this
     * request runs.
     */
    @DELETE("/api/v2/auth/clear-push-token")
    suspend fun clearPushToken(
        @Header("Authorization") token: String
    ): Response<PushTokenResponse>

    @GET("/api/v2/users")
    @NeedAuthorization
    suspend fun getUser(): Response<User>

    @DELETE("/api/v1/users")
    @NeedAuthorization
    suspend fun removeUser(): Response<RemoveUser>

    @GET("/api/v1/stories")
    suspend fun getStories(): Response<Stories>

    @GET("/api/v1/categories")
    suspend fun getCategories(): Response<Categories>

    @GET("/api/v1/promotions")
    suspend fun getPromotions(): Response<Promotions>

    @GET("/api/v2/banners")
    suspend fun getSectionCards(): BaseListResp<SectionCardResp>

    @GET("/api/v2/event-pictures")
    @NeedAuthorization
    suspend fun getEventPictures(): BaseResp<EventPicturesDataResp>


    /**
     * Retrofit URL-encodes slug before putting it into the path, since encoded is not set, so a
     * slash inside the slug becomes %2F instead of adding a path segment.
     */
    @GET("/api/v1/products/{slug}")
    suspend fun getProduct(@Path("slug") slug: String): Response<CardProduct>

    @GET("/api/v1/locations")
    suspend fun getLocation(): Response<Locations>

    /**
     * The body comes back unparsed as ResponseBody, and the caller must read and close it, because
     * an OkHttp body left open holds its connection.
     */
    @GET("/api/v2/animations/actual")
    suspend fun getAnimation(): Response<ResponseBody>

    @GET("/api/v2/animations/actual-date")
    suspend fun getAnimationActualDate(): Response<AnimationActualDateResponse>

    /**
     * The coordinates are sent exactly as the strings given. A null value, placeId or a coordinate,
     * drops its parameter from the query entirely.
     */
    @GET("/api/v3/coupons")
    @NeedAuthorization
    suspend fun getCoupons(
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("location_id") placeId: Long?,
    ): Response<BaseListResp<CouponResp>>

    @GET("/api/v2/coupons")
    @NeedAuthorization
    suspend fun getCouponDetails(
        @Query("offer_uid") id: String,
    ): Response<CouponsResponse>

    /**
     * As in getCoupons, a null argument drops its parameter from the query. couponId is sent under
     * offer_uid, the same key getCouponDetails uses.
     */
    @GET("/api/v2/locations")
    @NeedAuthorization
    suspend fun getPlaces(
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("offer_uid") couponId: String?,
    ): BaseListResp<PlaceResponse>

    @GET("/api/v2/order")
    @NeedAuthorization
    suspend fun getOrder(): Response<OrderResponse>

    /**
     * Both values travel in the query string, and the POST has no body. offerUids is a single
     * string, so the caller must join several offers into whatever form the server reads. getOrder
     * uses the same path with GET.
     */
    @POST("/api/v2/order")
    @NeedAuthorization
    suspend fun makeOrder(
        @Query("location_id") locationId: Long,
        @Query("offer_uids") offerUids: String,
    ): Response<OrderResponse>
}
