/*
 * Holds one location: its address, coordinates kept as strings, work and break times and an active
 * value.
 */
package com.dorlatro.android.data.model

data class Location(
    val id: Long? = null,
    val address: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val work_time: String? = null,
    val break_time: String? = null,
    val active: Long? = null
)
