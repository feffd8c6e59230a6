/*
 * Coupon detail values with a default for every field.
 */
package com.dorlatro.android.domain

import java.time.LocalDateTime

class CouponDetails(
    val id: String = "",
    val name: String = "",
    val expirationDate: LocalDateTime = LocalDateTime.now(),
    val oldPrice: Double = 0.0,
    val newPrice: Double = 0.0,
    val imageUrl: String = "",
    val composition: String? = null,
    val nutrition: String? = null,
) {
    companion object {
        /**
         * expirationDate takes LocalDateTime.now() when the companion is initialized, so EMPTY
         * keeps that fixed time.
         */
        val EMPTY = CouponDetails(
            ""
        )
    }
}
