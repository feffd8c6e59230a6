/*
 * Parsed payload of event pictures, together with the count read from "cups_amount" and exposed as
 * currentCup.
 */
package com.dorlatro.android.data.model.response

import com.google.gson.annotations.SerializedName

class EventPicturesDataResp(
    @SerializedName("cups_amount") val currentCup: Int,
    @SerializedName("pictures") val pictures: List<EventPictureResp>
) {
    companion object {
        /**
         * A ready-made blank value with a zero count and no pictures.
         */
        val EMPTY = EventPicturesDataResp(0, emptyList())
    }
}
