/*
 * Gson shape of a coupon that carries a list of offers. The JSON price becomes oldPrice, while the
 * current price, uid and expiry come from each offer and are lifted out by CouponResp.toModel.
 */
package com.dorlatro.android.data.model.response.coupons

import com.google.gson.annotations.SerializedName

class CouponResp(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("price")
    val oldPrice: Double,
    @SerializedName("compound")
    val composition: String?,
    @SerializedName("nutritional_value")
    val nutrition: String?,
    @SerializedName("preview_picture")
    val previewUrl: String,
    @SerializedName("detail_picture")
    val detailUrl: String,
    @SerializedName("offers")
    val offers: List<OfferResp>,
)
