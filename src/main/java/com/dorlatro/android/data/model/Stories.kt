/*
 * Carries a stories response (an optional success flag, a list of Story items and a message) and
 * converts it to and from an Android Parcel. Writing and reading follow the same field order:
 * success, then data, then message. Each nullable field except message is prefixed with a 0/1
 * presence int.
 */
package com.dorlatro.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class Stories(
    val success: Boolean? = null,
    val data: ArrayList<Story>? = null,
    val message: String? = null
    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<Stories> {
        override fun createFromParcel(parcel: Parcel): Stories {
            val success = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            // Here presence is tested with != 0, the opposite test from the one used for success,
            // but in both cases a 0 maps to null.
            val data = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The list is sized from the count, and each Story is read in sequence from the
                // current parcel position.
                ArrayList<Story>(size).apply {
                    for (i in 0 until size) {
                        add(Story.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
            // message uses writeString and readString, which carry null on their own, so it needs
            // no presence flag.
            return Stories(success, data, parcel.readString())
        }

        override fun newArray(size: Int): Array<Stories?> {
            return arrayOfNulls(size)
        }
    }
}
