/*
 * Copies every field of a parsed event picture one-to-one into a presentation EventPictureModel,
 * with no defaults or checks.
 */
@file:JvmName("EventPictureRespKt")

package com.dorlatro.android.data.model.response

import com.dorlatro.android.presentation.model.EventPictureModel

fun EventPictureResp.toModel() = EventPictureModel(
    id = id,
    name = name,
    imageUrl = imageUrl,
    clickable = clickable
)
