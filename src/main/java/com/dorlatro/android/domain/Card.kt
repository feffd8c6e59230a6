/*
 * Card record whose fields are all nullable and that Android components can pass to each other as
 * a Parcelable. writeToParcel writes the fields in constructor order, and Creator.createFromParcel
 * must read them back in exactly that order, or every later field is misread.
 */
package com.dorlatro.android.domain

import android.os.Parcel
import android.os.Parcelable

data class Card(
    val id:Int?=null,
    val card_number:String?=null,
    val funds_amount:Int?=null,
    val spent_amount:Int?=null,
    val points_amount:Int?=null,
    val cups_amount:Int?=null,
    val status:String?=null,
    val relations:List<String>?=null,
    val created_at:String?=null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        // Parcel.writeString accepts null and readString returns it, so strings need no presence
        // flag.
        out.writeString(card_number)
        if (funds_amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(funds_amount)
        }
        if (spent_amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(spent_amount)
        }
        if (points_amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(points_amount)
        }
        if (cups_amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cups_amount)
        }
        out.writeString(status)
        // A null list is written as a length of -1, and createStringArrayList then returns null. A
        // non-null list comes back as an ArrayList.
        out.writeStringList(relations)
        out.writeString(created_at)
    }

    class Creator : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order.
            // For example, id = 7 was written as 1, 7: the flag 1 is read first, then 7. A null id
            // was written as a single 0, so no value is read.
            return Card(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        /**
         * Used by Parcel when it unmarshals arrays of Card.
         */
        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = Creator()
    }

}
