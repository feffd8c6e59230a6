/*
 * Carries a promotions response (an optional success flag, a list of Promotion items and a
 * message) and converts it to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: success, then data, then
 * message. Each nullable field before message is preceded by a 0/1 presence int, so a null value
 * survives the round trip.
 */
package com.dorlatro.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class Promotions(
    val success: Boolean? = null,
    val data: ArrayList<Promotion>? = null,
    val message: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present Boolean takes two ints, the presence flag and then the value: false writes
        // 1,0, and null writes a single 0.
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
            // The count is written before the items so that createFromParcel knows how many
            // Promotion records to read back.
            parcel.writeInt(data.size)
            data.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<Promotions> {
        override fun createFromParcel(parcel: Parcel): Promotions {
            val success = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val data = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<Promotion>(size).apply {
                    for (i in 0 until size) {
                        add(Promotion.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
            // message is read last because writeToParcel writes it after the list.
            return Promotions(success, data, parcel.readString())
        }

        override fun newArray(size: Int): Array<Promotions?> {
            return arrayOfNulls(size)
        }
    }
}
