/*
 * Wraps a Location list with success and message fields, each nullable.
 */
package com.dorlatro.android.data.model

data class Locations(
    val success: Boolean? = null,
    val data: List<Location>? = null,
    val message: String? = null
)
