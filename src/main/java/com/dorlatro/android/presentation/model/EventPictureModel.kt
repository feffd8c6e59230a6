/*
 * Plain holder for an event picture: id, name, image URL and clickable flag.
 */
package com.dorlatro.android.presentation.model

class EventPictureModel(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val clickable: Boolean,
)
