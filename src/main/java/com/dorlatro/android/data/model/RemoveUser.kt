/*
 * Holds a user-removal response: an optional success flag, a list of strings and a message.
 */
package com.dorlatro.android.data.model

data class RemoveUser(
    val success: Boolean? = null,
    val data: List<String>? = null,
    val message: String? = null
)
