/*
 * Maps a CouponOrderResponse to the domain CouponOrder. The id and QR URL pass through unchanged,
 * and the expiration goes through formatWithZulu.
 */
@file:JvmName("CouponOrderResponseKt")

package com.dorlatro.android.data.model.response

import com.dorlatro.android.data.model.response.coupons.toModel
import com.dorlatro.android.domain.CouponOrder
import com.dorlatro.android.presentation.util.formatter.DateFormatter

/**
 * The one formatter is also handed to each coupon's own toModel, and place.toModel receives null
 * as its argument.
 */
fun CouponOrderResponse.toModel(
    dateTimeFormatter: DateFormatter
) = CouponOrder(
    id,
    dateTimeFormatter.formatWithZulu(expirationDateTime),
    qrUrl,
    place.toModel(null),
    coupons.map { it.toModel(dateTimeFormatter) }
)
