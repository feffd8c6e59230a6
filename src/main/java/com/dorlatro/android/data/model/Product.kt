/*
 * Holds a product record whose fields may all be null, and lets Android copy it through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order with
 * the same presence flags, or later fields read the wrong bytes. The relations list is nested
 * inline: a flag, a count, then a flag and the element's own parcel data for each entry.
 */
package com.dorlatro.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class Product(
    val id: Long? = null,
    val name: String? = null,
    val slug: String? = null,
    val price: String? = null,
    val compound: String? = null,
    val nutritional_value: String? = null,
    val preview_picture: String? = null,
    val detail_picture: String? = null,
    val sort: Long? = null,
    val relations: List<RelationsProduct?>? = null
) : Parcelable {

    // Nullable values are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // Strings need no presence flag because writeString records null itself and readString
        // gives it back as null.
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(price)
        parcel.writeString(compound)
        parcel.writeString(nutritional_value)
        parcel.writeString(preview_picture)
        parcel.writeString(detail_picture)
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(sort)
        }
        // Worked example: relations = [a, null] writes 1, then 2, then 1 followed by a's fields,
        // then a lone 0.
        if (relations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(relations.size)
            for (product in relations) {
                if (product == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The element writes its fields straight into this same parcel, so the reader
                    // must call RelationsProduct.CREATOR at exactly this position.
                    product.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * Returning 0 declares that no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // Each read mirrors the write order, so reading the flag first decides whether a long
            // follows.
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val name = parcel.readString()
            val slug = parcel.readString()
            val price = parcel.readString()
            val compound = parcel.readString()
            val nutritionalValue = parcel.readString()
            val previewPicture = parcel.readString()
            val detailPicture = parcel.readString()
            val sort = if (parcel.readInt() == 0) null else parcel.readLong()
            // The list stays null when its flag is 0, while a flag of 1 with size 0 yields an
            // empty list, so absent and empty stay distinct.
            var relations: ArrayList<RelationsProduct?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                relations = ArrayList(size)
                for (i in 0 until size) {
                    relations.add(if (parcel.readInt() == 0) null else RelationsProduct.CREATOR.createFromParcel(parcel))
                }
            }
            return Product(id, name, slug, price, compound, nutritionalValue, previewPicture, detailPicture, sort,
                relations)
        }

        /**
         * Used by the framework when unparcelling arrays of this type, and gives slots that start
         * as null.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
