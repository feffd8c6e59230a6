@file:JvmName("PlaceKt")

package com.dorlatro.android.domain

import com.dorlatro.android.presentation.adapter.viewholder.PlaceItem

/**
 * The list row shows the address and the working time only.
 */
fun Place.toItem() = PlaceItem(
    id = id,
    couponId = couponId,
    address = address,
    workingHours = workingTime,
)
