/*
 * Gson shape of a flat coupon that carries its own uid, expiry and both prices. toModel and
 * toDetailsModel turn it into domain objects, and only toDetailsModel keeps composition and
 * nutrition.
 */
package com.dorlatro.android.data.model.response.coupons

import com.google.gson.annotations.SerializedName

data class CouponResponse(
    @SerializedName("uid")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("expired_at")
    val expirationDateTime: String,
    @SerializedName("price")
    val oldPrice: Double,
    @SerializedName("offer_price")
    val newPrice: Double,
    @SerializedName("preview_picture")
    val imageUrl: String,
    @SerializedName("compound")
    val composition: String?,
    @SerializedName("nutritional_value")
    val nutrition: String?,
)
