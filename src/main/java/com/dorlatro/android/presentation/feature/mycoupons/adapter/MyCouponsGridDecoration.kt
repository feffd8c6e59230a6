package com.dorlatro.android.presentation.feature.mycoupons.adapter

import com.dorlatro.android.presentation.feature.couponsgrid.adapter.CouponsGridDecoration

/** The my-coupons grid is spaced like the coupons grid. */
typealias MyCouponsGridDecoration = CouponsGridDecoration
