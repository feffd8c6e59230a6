/*
 * Auth response envelope: success flag, Token payload and message, all nullable.
 */
package com.dorlatro.android.data.model

data class AuthResponse (
    val success: Boolean? = null,
    val data: Token? = null,
    val message: String? = null
)
