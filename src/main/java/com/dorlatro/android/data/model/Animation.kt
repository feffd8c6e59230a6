/*
 * Animation value with an optional date; either field may be null.
 */
package com.dorlatro.android.data.model

data class Animation(
    val animation: String?,
    val date: String? = null
)
