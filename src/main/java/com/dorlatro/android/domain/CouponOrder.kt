package com.dorlatro.android.domain

import com.dorlatro.android.domain.coupons.Coupon
import java.time.LocalDateTime

/**
 * The user's current order: the place it is taken at, its coupons and the QR shown at the counter.
 */
data class CouponOrder(
    val id: Long,
    val expirationDate: LocalDateTime,
    val qrUrl: String,
    val place: Place,
    val coupons: List<Coupon>,
)
