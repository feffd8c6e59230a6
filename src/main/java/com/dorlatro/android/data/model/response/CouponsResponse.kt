/*
 * Gson envelope for a coupon list: a success flag, the coupons and a message, each left null when
 * the JSON omits it.
 */
package com.dorlatro.android.data.model.response

import com.dorlatro.android.data.model.response.coupons.CouponResponse
import com.google.gson.annotations.SerializedName

data class CouponsResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("data") val data: List<CouponResponse>? = null,
    @SerializedName("message") val message: String? = null
)
