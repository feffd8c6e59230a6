/*
 * Wraps an optional list of Offers whose entries may themselves be null, and converts it to and
 * from an Android Parcel. The list gets a presence flag and a count, and every entry gets its own
 * 0/1 flag before its contents. createFromParcel reads them back in that same order.
 */
package com.dorlatro.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class RelationsProduct(val offers: List<Offers?>? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (offers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offers.size)
            offers.forEach {
                // The per-item flag keeps null slots in place: [offer, null] writes 1, 2, 1, then
                // the offer's fields, then 0.
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RelationsProduct> {
        override fun createFromParcel(parcel: Parcel): RelationsProduct {
            val offers = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Offers?>(size).apply {
                    for (i in 0 until size) {
                        // The per-item flag is read first to decide whether to build an Offers,
                        // which restores both list positions and nulls.
                        add(if (parcel.readInt() == 0) {
                            null
                        } else {
                            Offers.CREATOR.createFromParcel(parcel)
                        })
                    }
                }
            }
            return RelationsProduct(offers)
        }

        override fun newArray(size: Int): Array<RelationsProduct?> {
            return arrayOfNulls(size)
        }
    }
}
