/*
 * Reply to a push token call, holding a success flag and a message that may both be null.
 */
package com.dorlatro.android.data.model.response

import com.google.gson.annotations.SerializedName

data class PushTokenResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("message") val message: String? = null
)
