/*
 * Maps coupon responses to domain models, converting every server expiry string with
 * DateFormatter.formatWithTimezone and ApiServices.SERVER_TIMEZONE. A flat CouponResponse becomes
 * either a Coupon or a CouponDetails, which also keeps composition and nutrition. A nested
 * CouponResp becomes a CouponModel, and its offers are mapped through OfferRespKt.
 */
@file:JvmName("CouponResponseKt")

package com.dorlatro.android.data.model.response.coupons

import com.dorlatro.android.data.source.ApiServices
import com.dorlatro.android.domain.CouponDetails
import com.dorlatro.android.domain.coupons.Coupon
import com.dorlatro.android.domain.coupons.CouponModel
import com.dorlatro.android.presentation.util.formatter.DateFormatter

/**
 * Builds the summary Coupon and drops composition and nutrition.
 */
fun CouponResponse.toModel(dateTimeFormatter: DateFormatter) = Coupon(
    id = id,
    name = name,
    expirationDate = dateTimeFormatter.formatWithTimezone(
        expirationDateTime,
        ApiServices.SERVER_TIMEZONE
    ),
    oldPrice = oldPrice,
    newPrice = newPrice,
    imageUrl = imageUrl,
)

/**
 * Copies the same fields as toModel, plus composition and nutrition.
 */
fun CouponResponse.toDetailsModel(dateTimeFormatter: DateFormatter) = CouponDetails(
    id = id,
    name = name,
    expirationDate = dateTimeFormatter.formatWithTimezone(
        expirationDateTime,
        ApiServices.SERVER_TIMEZONE
    ),
    oldPrice = oldPrice,
    newPrice = newPrice,
    imageUrl = imageUrl,
    composition = composition,
    nutrition = nutrition,
)

/**
 * Top-level uid, newPrice and expiry come from the first offer; first() throws
 * NoSuchElementException when offers is empty.
 */
fun CouponResp.toModel(dateFormatter: DateFormatter): CouponModel {
    // Offers are mapped once and reused for both uid and the offers list.
    val offerModels = offers.toModel(dateFormatter)
    // The expiry is formatted from the first offer's raw string, because the mapped OfferModel
    // already holds a formatted value.
    return CouponModel(
        id = id,
        uid = offerModels.first().id,
        name = name,
        slug = slug,
        oldPrice = oldPrice,
        newPrice = offers.first().offerPrice,
        expirationDate = dateFormatter.formatWithTimezone(
            dateTime = offers.first().expirationDateTime,
            timeZone = ApiServices.SERVER_TIMEZONE
        ),
        composition = composition,
        nutrition = nutrition,
        previewUrl = previewUrl,
        detailUrl = detailUrl,
        offers = offerModels
    )
}

/**
 * Maps in order; an empty list gives an empty list, but any coupon without offers throws.
 */
fun List<CouponResp>.toModel(dateFormatter: DateFormatter) = map { it.toModel(dateFormatter) }
