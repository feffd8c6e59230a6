/*
 * Maps either coupon type to a CouponItem for the list. The formatted expiration date is prefixed
 * with "до ", and isExpired defaults to false.
 */
@file:JvmName("CouponViewHolderKt")

package com.dorlatro.android.presentation.adapter.viewholder

import com.dorlatro.android.domain.coupons.Coupon
import com.dorlatro.android.domain.coupons.CouponModel
import com.dorlatro.android.presentation.util.formatter.DateFormatter

fun Coupon.toItem(
    formatter: DateFormatter,
    isExpired: Boolean = false
) = CouponItem(
    id = id,
    imageUrl = imageUrl,
    title = name,
    oldPrice = oldPrice,
    newPrice = newPrice.toString(),
    expirationDate = "до ${formatter.format(expirationDate)}",
    isExpired = isExpired
)

/**
 * uid, not the numeric id, becomes the item id, and previewUrl becomes the image; newPrice passes
 * through as text.
 */
fun CouponModel.toItem(
    formatter: DateFormatter,
    isExpired: Boolean = false
) = CouponItem(
    id = uid,
    imageUrl = previewUrl,
    title = name,
    oldPrice = oldPrice,
    newPrice = newPrice,
    expirationDate = "до ${formatter.format(expirationDate)}",
    isExpired = isExpired
)
