/*
 * Holds one home section card; url is its only nullable field, so check it before use.
 */
package com.dorlatro.android.presentation.model

import com.dorlatro.android.data.model.response.type.HomeSectionTypes

class SectionCardModel(
    val id: Int,
    val name: String,
    val type: String,
    val url: String?,
    val section: HomeSectionTypes,
    val imageUrl: String,
)
