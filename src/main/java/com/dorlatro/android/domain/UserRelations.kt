/*
 * Carries the user's optional Card, null by default, so UserData can parcel it.
 */
package com.dorlatro.android.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserRelations(
    val card: Card? = null,
) : Parcelable
