/*
 * Wraps an optional list of Product and writes it to a Parcel as a presence flag, then a count,
 * then each product in order. createFromParcel reads back the same sequence, so the two methods
 * must stay in step.
 */
package com.dorlatro.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class RelationsCategory(val products: ArrayList<Product>? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<RelationsCategory> {
        override fun createFromParcel(parcel: Parcel): RelationsCategory {
            // A leading 0 gives null products. An empty list writes 1,0 and reads back as an empty
            // list, not as null.
            val products = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Product>(size).apply {
                    for (i in 0 until size) {
                        add(Product.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return RelationsCategory(products)
        }

        override fun newArray(size: Int): Array<RelationsCategory?> {
            return arrayOfNulls(size)
        }
    }
}
