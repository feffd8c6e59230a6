/*
 * Copies id, name, type, url, section and imageUrl one-to-one from a SectionCardResp into a
 * presentation SectionCardModel.
 */
@file:JvmName("SectionCardRespKt")

package com.dorlatro.android.data.model.response

import com.dorlatro.android.presentation.model.SectionCardModel

fun SectionCardResp.toModel() = SectionCardModel(
    id = id,
    name = name,
    type = type,
    url = url,
    section = section,
    imageUrl = imageUrl
)
