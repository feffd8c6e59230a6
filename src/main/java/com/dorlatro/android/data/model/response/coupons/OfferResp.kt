/*
 * Gson shape of one offer: its uid, a price kept as a String, a location, the remaining balance
 * and the raw server expiry string.
 */
package com.dorlatro.android.data.model.response.coupons

import com.google.gson.annotations.SerializedName

class OfferResp(
    @SerializedName("uid")
    val id: String,
    @SerializedName("offer_price")
    val offerPrice: String,
    @SerializedName("location_id")
    val locationId: Long,
    @SerializedName("balance")
    val balance: Int,
    @SerializedName("expired_at")
    val expirationDateTime: String,
)
