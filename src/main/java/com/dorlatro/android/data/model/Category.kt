/*
 * Parcelable category record; @Parcelize requires the nested RelationsCategory type to be
 * parcelable as well.
 */
package com.dorlatro.android.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category (
    val id: Long? = null,
    val name: String? = null,
    val slug: String? = null,
    val sort: Long? = null,
    val relations: RelationsCategory? = null,
) : Parcelable
