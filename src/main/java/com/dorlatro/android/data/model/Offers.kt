/*
 * Describes an offer with size, price and picture path, and makes it Parcelable; writeToParcel and
 * the Parcel constructor must use the same field order.
 */
package com.dorlatro.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class Offers(
    val id: Long? = null,
    val size: String? = null,
    val price: String? = null,
    val picture_path: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // A nullable Long has no direct Parcel form, so an int marker goes first: 0 means null,
        // and 1 means a long follows.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(size)
        dest.writeString(price)
        dest.writeString(picture_path)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Offers> {
        override fun createFromParcel(parcel: Parcel) = Offers(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Offers>(size)
    }
}
