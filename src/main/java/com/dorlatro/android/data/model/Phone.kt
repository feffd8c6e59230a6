/*
 * Carries a required phone number plus optional hash sum, salt, timestamp and verify_by, under the
 * Gson JSON names given.
 */
package com.dorlatro.android.data.model

import com.google.gson.annotations.SerializedName

data class Phone(
    @SerializedName("hash_sum") val hashSum: String? = null,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("salt") val salt: String? = null,
    @SerializedName("timestamp") val timestamp: String? = null,
    @SerializedName("verify_by") val verifyBy: String? = null
)
