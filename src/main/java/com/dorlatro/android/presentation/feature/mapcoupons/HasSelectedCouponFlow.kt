package com.dorlatro.android.presentation.feature.mapcoupons

import com.dorlatro.android.presentation.feature.mapcoupons.adapter.viewholder.SelectableCouponItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether any coupon item of the upstream list is selected, for [MapCouponsViewModel].
 */
internal class HasSelectedCouponFlow(
    private val upstream: Flow<List<SelectableCouponItem>>,
) : Flow<Boolean> {

    /**
     * Each collect re-collects upstream. Emits once per list, repeats included, and an empty list
     * gives false.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { couponItems ->
            collector.emit(couponItems.firstOrNull { it.isSelected } != null)
        }
    }
}
