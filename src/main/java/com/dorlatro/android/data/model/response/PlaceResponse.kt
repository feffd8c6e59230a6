/*
 * One place parsed from JSON: an id, coordinates, an optional address and optional times, and an
 * Int active flag.
 */
package com.dorlatro.android.data.model.response

import com.google.gson.annotations.SerializedName

data class PlaceResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("address") val address: String?,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("work_time") val workingTime: String?,
    @SerializedName("break_time") val breakTime: String?,
    @SerializedName("active") val active: Int
)
