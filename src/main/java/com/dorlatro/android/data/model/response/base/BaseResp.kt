/*
 * Gson envelope for single-object endpoints, like the list wrapper but holding one nullable T.
 */
package com.dorlatro.android.data.model.response.base

import com.google.gson.annotations.SerializedName

class BaseResp<T>(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("message")
    val message: String? = null,
)
