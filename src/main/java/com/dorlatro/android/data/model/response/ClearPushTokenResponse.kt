/*
 * Response envelope with the same three fields, a nullable success flag, string data and message,
 * which Gson maps from matching keys.
 */
package com.dorlatro.android.data.model.response

import com.google.gson.annotations.SerializedName

data class ClearPushTokenResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val data: String? = null,
    @SerializedName("message")
    val message: String? = null,
)
