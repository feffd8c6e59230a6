/*
 * Parcelable envelope around a Category list, so it can pass through Bundles.
 */
package com.dorlatro.android.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Categories(
    val success: Boolean? = null,
    val data: ArrayList<Category>? = null,
    val message: String? = null
) : Parcelable
