/*
 * Holds one story record with nullable fields and makes it Parcelable by hand, so Android can pass
 * it between components. writeToParcel and CREATOR.createFromParcel must use the same field order
 * and flag scheme, or values land in the wrong fields on read.
 */
package com.dorlatro.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class Story(
    val id:Int? = null,
    val name: String? = null,
    val preview_picture:String? = null,
    val detail_picture: String? = null,
    val active: Int? = null,
    val sort: Int? = null
): Parcelable{

    // Nullable ints are written as a presence flag (0 or 1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Strings get no presence flag; Parcel writes and reads a null string directly, so a null
        // name comes back as null.
        parcel.writeString(name)
        parcel.writeString(preview_picture)
        parcel.writeString(detail_picture)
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

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Story> {
        override fun createFromParcel(parcel: Parcel): Story {
            // Reads in write order: an id of 5 is read as flag 1 then 5, while a flag of 0 gives
            // null and reads nothing more.
            return Story(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Story?> {
            return arrayOfNulls(size)
        }
    }
}
