package com.dorlatro.android.presentation.feature.mapcoupons.adapter

import com.dorlatro.android.presentation.feature.couponsgrid.adapter.CouponsGridDecoration

/** The selectable coupons grid of the map sheet is spaced like the coupons grid. */
typealias SelectableCouponsDecoration = CouponsGridDecoration
