/*
 * Verification-code payload whose JSON keys are fixed by SerializedName; the constructor requires
 * phone and code, while the other fields are optional.
 */
package com.dorlatro.android.data.model

import com.google.gson.annotations.SerializedName

data class Code(
    @SerializedName("hash_sum") val hashSum: String? = null,
    @SerializedName("phone") val phone: String,
    @SerializedName("salt") val salt: String? = null,
    @SerializedName("timestamp") val timestamp: String? = null,

    @SerializedName("code") val code: String
)
