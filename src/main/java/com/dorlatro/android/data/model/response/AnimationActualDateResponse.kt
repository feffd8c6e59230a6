/*
 * Response envelope that Gson fills from JSON, with a success flag, a plain string as data and a
 * message, each null when absent.
 */
package com.dorlatro.android.data.model.response

import com.google.gson.annotations.SerializedName

data class AnimationActualDateResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val data: String? = null,
    @SerializedName("message")
    val message: String? = null,
)
