/*
 * Gson envelope for an order call that wraps a CouponOrderResponse; any field the JSON omits stays
 * null.
 */
package com.dorlatro.android.data.model.response

import com.google.gson.annotations.SerializedName

data class OrderResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("data") val data: CouponOrderResponse? = null,
    @SerializedName("message") val message: String? = null
)
