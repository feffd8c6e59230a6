/*
 * Holds one event picture as Gson parses it, with "image_url" mapped to imageUrl; toModel turns it
 * into the presentation model.
 */
package com.dorlatro.android.data.model.response

import com.google.gson.annotations.SerializedName

class EventPictureResp(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("clickable") val clickable: Boolean
)
