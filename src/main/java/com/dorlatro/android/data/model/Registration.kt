/*
 * Holds sign-up fields, and Gson maps each property to the JSON key in its SerializedName, for
 * example inviteCode to by_invite_code.
 */
package com.dorlatro.android.data.model

import com.google.gson.annotations.SerializedName

data class Registration(
    @SerializedName("name") val name: String,
    @SerializedName("surname") val surname: String,
    @SerializedName("birthday") val birthday: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("by_invite_code") val inviteCode: String
)
