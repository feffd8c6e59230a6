/*
 * Response envelope with a success flag, a UserData payload and a message, all nullable.
 */
package com.dorlatro.android.data.model

import com.dorlatro.android.domain.UserData

data class User(
    val success: Boolean? = null,
    val data: UserData? = null,
    val message: String? = null
)
