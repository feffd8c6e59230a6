/*
 * Gson model of a coupon order as it arrives: id, raw expiration string, QR URL, location and
 * coupons. The toModel extension in CouponOrderResponseKt turns it into a CouponOrder.
 */
package com.dorlatro.android.data.model.response

import com.dorlatro.android.data.model.response.coupons.CouponResponse
import com.google.gson.annotations.SerializedName

data class CouponOrderResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("expired_at") val expirationDateTime: String,
    @SerializedName("qr_url") val qrUrl: String,
    @SerializedName("location") val place: PlaceResponse,
    @SerializedName("coupons") val coupons: List<CouponResponse>
)
