/*
 * Parcelable offer attached to a coupon. writeToParcel and Creator must keep the same field order:
 * id, price text, location, balance, then expiry as a Serializable. Reads are positional, so
 * reordering either side assigns values to the wrong fields.
 */
package com.dorlatro.android.domain.coupons

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

class OfferModel(
    val id: String,
    val offerPrice: String,
    val locationId: Long,
    val balance: Int,
    val expirationDateTime: LocalDateTime
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(offerPrice)
        parcel.writeLong(locationId)
        parcel.writeInt(balance)
        parcel.writeSerializable(expirationDateTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferModel> = Creator()
    }

    class Creator : Parcelable.Creator<OfferModel> {
        override fun createFromParcel(source: Parcel): OfferModel {
            // Arguments are read in constructor order, which matches the write order above; the !!
            // reads throw on null strings.
            return OfferModel(
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readInt(),
                source.readSerializable() as LocalDateTime
            )
        }

        override fun newArray(size: Int): Array<out OfferModel?> = arrayOfNulls(size)
    }
}
