/*
 * Holds a success value, string data and a message, all nullable.
 */
package com.dorlatro.android.data.model

data class PhoneResponse(
    val success: Boolean? = null,
    val data: String? = null,
    val message: String? = null
)
