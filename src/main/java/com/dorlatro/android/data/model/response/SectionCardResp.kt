package com.dorlatro.android.data.model.response

import com.dorlatro.android.data.model.response.type.HomeSectionTypes
import com.google.gson.annotations.SerializedName

/**
 * One banner of GET /api/v2/banners. An unknown section value is read as null.
 */
class SectionCardResp(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("url") val url: String?,
    @SerializedName("section") val section: HomeSectionTypes,
    @SerializedName("image_url") val imageUrl: String,
)
