/*
 * Carries a coupon and its offers across a Parcel. writeToParcel writes each field in one fixed
 * order, and Creator.createFromParcel reads them back in exactly that order. Any field that is
 * added, removed or moved must change on both sides together. Offers are stored as a count
 * followed by each offer's own parcel data, and are read back through OfferModel.CREATOR. The
 * companion CREATOR is the static field Android looks up to rebuild the object.
 */
package com.dorlatro.android.domain.coupons

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

class CouponModel(
    val id: Int,
    val uid: String,
    val name: String,
    val slug: String,
    val oldPrice: Double,
    val newPrice: String,
    val expirationDate: LocalDateTime,
    val composition: String?,
    val nutrition: String?,
    val previewUrl: String,
    val detailUrl: String,
    val offers: List<OfferModel>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(uid)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeDouble(oldPrice)
        parcel.writeString(newPrice)
        // LocalDateTime goes in as a Serializable, and the reader casts it back.
        parcel.writeSerializable(expirationDate)
        parcel.writeString(composition)
        parcel.writeString(nutrition)
        parcel.writeString(previewUrl)
        parcel.writeString(detailUrl)
        // The count comes first so the reader knows how many offers follow; an empty list writes 0
        // and reads back as an empty list.
        parcel.writeInt(offers.size)
        offers.forEach { it.writeToParcel(parcel, flags) }
    }

    class Creator : Parcelable.Creator<CouponModel> {

        override fun createFromParcel(parcel: Parcel): CouponModel {
            val id = parcel.readInt()
            // Each !! throws if a non-null field comes back from the parcel as null.
            val uid = parcel.readString()!!
            val name = parcel.readString()!!
            val slug = parcel.readString()!!
            val oldPrice = parcel.readDouble()
            val newPrice = parcel.readString()!!
            val expirationDate = parcel.readSerializable() as LocalDateTime
            val composition = parcel.readString()
            val nutrition = parcel.readString()
            val previewUrl = parcel.readString()!!
            val detailUrl = parcel.readString()!!
            val countOfOffers = parcel.readInt()
            val offers = buildList<OfferModel> {
                repeat(countOfOffers) {
                    add(OfferModel.CREATOR.createFromParcel(parcel))
                }
            }

            return CouponModel(
                id = id,
                uid = uid,
                name = name,
                slug = slug,
                oldPrice = oldPrice,
                newPrice = newPrice,
                expirationDate = expirationDate,
                composition = composition,
                nutrition = nutrition,
                previewUrl = previewUrl,
                detailUrl = detailUrl,
                offers = offers
            )
        }

        override fun newArray(size: Int): Array<out CouponModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponModel> = Creator()
    }
}
