/*
 * Plain coupon record with a numeric new price and an image link.
 */
package com.dorlatro.android.domain.coupons

import java.time.LocalDateTime

data class Coupon(
    val id: String,
    val name: String,
    val expirationDate: LocalDateTime,
    val oldPrice: Double,
    val newPrice: Double,
    val imageUrl: String,
)
