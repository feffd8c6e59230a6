/*
 * Converts offers to OfferModel, copying every field as it is and rewriting only the expiry
 * through the server-timezone formatter.
 */
@file:JvmName("OfferRespKt")

package com.dorlatro.android.data.model.response.coupons

import com.dorlatro.android.data.source.ApiServices
import com.dorlatro.android.domain.coupons.OfferModel
import com.dorlatro.android.presentation.util.formatter.DateFormatter

fun OfferResp.toModel(dateTimeFormatter: DateFormatter): OfferModel {
    return OfferModel(
        id = id,
        offerPrice = offerPrice,
        locationId = locationId,
        balance = balance,
        expirationDateTime = dateTimeFormatter.formatWithTimezone(
            dateTime = expirationDateTime,
            timeZone = ApiServices.SERVER_TIMEZONE
        )
    )
}

/**
 * An empty input gives an empty list, and the output keeps the input order, which
 * CouponResp.toModel relies on when it calls first().
 */
fun List<OfferResp>.toModel(dateTimeFormatter: DateFormatter): List<OfferModel> {
    return map { it.toModel(dateTimeFormatter) }
}
