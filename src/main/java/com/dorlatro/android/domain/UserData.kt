package com.dorlatro.android.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The "data" of GET /api/v2/users. As in Card, the property names are the JSON keys. Every field
 * has a default, so UserData() is an empty user.
 */
@Parcelize
data class UserData(
    val name: String? = null,
    val surname: String? = null,
    val phone: String? = null,
    val birthday: String? = null,
    val inviteCode: String? = null,
    val relations: UserRelations? = null,
) : Parcelable
