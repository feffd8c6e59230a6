package com.dorlatro.android.domain

/**
 * A coffee shop from GET /api/v2/locations. couponId is the coupon the place was looked up for, or
 * null when none was given.
 */
data class Place(
    val id: Long,
    val couponId: String?,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val workingTime: String,
    val breakTime: String,
    val active: Int,
)
