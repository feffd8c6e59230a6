/*
 * Maps the two domain coupon types into SelectableCouponItem rows. Each row starts unselected, and
 * its expiry text is the formatted date after a fixed prefix.
 */
@file:JvmName("SelectableCouponViewHolderKt")

package com.dorlatro.android.presentation.feature.mapcoupons.adapter.viewholder

import com.dorlatro.android.domain.coupons.Coupon
import com.dorlatro.android.domain.coupons.CouponModel
import com.dorlatro.android.presentation.util.formatter.DateFormatter

/**
 * Coupon's newPrice is turned into text with toString, while CouponModel's newPrice is passed on
 * unchanged.
 */
fun Coupon.toItem(formatter: DateFormatter) = SelectableCouponItem(
    id,
    imageUrl,
    name,
    "до ${formatter.format(this.expirationDate)}",
    oldPrice, newPrice.toString(),
    false,
)

fun CouponModel.toItem(formatter: DateFormatter) = SelectableCouponItem(
    uid,
    previewUrl,
    name,
    "до ${formatter.format(this.expirationDate)}",
    oldPrice, newPrice,
    false,
)
