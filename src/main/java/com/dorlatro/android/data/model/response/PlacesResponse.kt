/*
 * Gson envelope for a list of places; success, data and message each stay null when the JSON
 * leaves them out.
 */
package com.dorlatro.android.data.model.response

import com.google.gson.annotations.SerializedName

data class PlacesResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("data") val data: List<PlaceResponse>? = null,
    @SerializedName("message") val message: String? = null
)
