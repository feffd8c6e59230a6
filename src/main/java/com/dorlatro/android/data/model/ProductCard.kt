/*
 * Holds a single product card with nullable fields and copies it through an Android Parcel. It is
 * laid out like the list-based product, but relations is one optional nested object, not a list.
 * writeToParcel and CREATOR.createFromParcel must agree on field order and flags, since the reader
 * has only positions to go by.
 */
package com.dorlatro.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class ProductCard(
        val id: Long? = null,
        val name: String? = null,
        val slug: String? = null,
        val price: String? = null,
        val compound: String? = null,
        val nutritional_value: String? = null,
        val preview_picture: String? = null,
        val detail_picture: String? = null,
        val sort: Long? = null,
        val relations: RelationsProduct? = null
) : Parcelable {

        // Nullable values are written as a 0/1 presence flag followed by the value
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (id == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeLong(id)
                }
                // writeString encodes null on its own, so these seven strings go out back to back
                // with no flags.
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
                // A single nested object needs just one flag before its fields, and no count.
                if (relations == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // Its fields follow inline in this parcel and are consumed by
                        // RelationsProduct.CREATOR when read back.
                        relations.writeToParcel(parcel, flags)
                }
        }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<ProductCard> {
                override fun createFromParcel(parcel: Parcel): ProductCard {
                        // Kotlin evaluates these arguments left to right, so their positions are
                        // the read order; reordering the constructor parameters without changing
                        // writeToParcel would shift every later field.
                        return ProductCard(
                                if (parcel.readInt() == 0) null else parcel.readLong(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readLong(),
                                if (parcel.readInt() != 0) RelationsProduct.CREATOR.createFromParcel(parcel) else null)
                }

                /**
                 * Called when the framework unparcels arrays of cards, and it gives an array of
                 * null slots.
                 */
                override fun newArray(size: Int): Array<ProductCard?> {
                        return arrayOfNulls(size)
                }
        }
}
