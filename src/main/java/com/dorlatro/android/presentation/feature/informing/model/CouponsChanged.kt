/*
 * An immutable holder of the text, place id and QR string for a coupons-changed notice.
 */
package com.dorlatro.android.presentation.feature.informing.model

data class CouponsChanged(
    val title: String,
    val message: String,
    val atLeastOneCouponExists: Boolean,
    val placeId: Long,
    val qr: String
)
