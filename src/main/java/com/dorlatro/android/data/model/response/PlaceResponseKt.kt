/*
 * Turns a parsed place into a domain Place and attaches the couponId the caller passes, which may
 * be null.
 */
@file:JvmName("PlaceResponseKt")

package com.dorlatro.android.data.model.response

import com.dorlatro.android.domain.Place

fun PlaceResponse.toModel(couponId: String?) = Place(
    id = id,
    couponId = couponId,
    address = address.orEmpty(),
    latitude = latitude,
    longitude = longitude,
    workingTime = workingTime.orEmpty(),
    breakTime = breakTime.orEmpty(),
    active = active
)
