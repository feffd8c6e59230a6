/*
 * Gson envelope for list endpoints; every field is nullable and defaults to null.
 */
package com.dorlatro.android.data.model.response.base

import com.google.gson.annotations.SerializedName

class BaseListResp<T>(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val data: List<T>? = null,
    @SerializedName("message")
    val message: String? = null,
)
