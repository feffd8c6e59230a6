/*
 * Holds a promotion record whose fields may be null and copies it through an Android Parcel. The
 * numeric fields are Ints, written with writeInt behind a 0/1 flag. The string fields rely on
 * writeString to carry null. createFromParcel must read in the same order that writeToParcel
 * writes.
 */
package com.dorlatro.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class Promotion(
        val id: Int? = null,
        val name: String? = null,
        val preview_picture: String? = null,
        val detail_file: String? = null,
        val active: Int? = null,
        val sort: Int? = null
) : Parcelable {

    // Nullable values are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The flag and the value are both ints here, so a non-null id of 5 is written as 1
            // then 5.
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(preview_picture)
        parcel.writeString(detail_file)
        // active is stored as a nullable Int, so it keeps its own presence flag.
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(active)
        }
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel): Promotion {
            // The arguments are evaluated left to right, so their order here must match the order
            // of the writes above.
            return Promotion(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        /**
         * Used by the framework when unparcelling arrays of promotions, and gives null slots.
         */
        override fun newArray(size: Int): Array<Promotion?> {
            return arrayOfNulls(size)
        }
    }
}
