/*
 * Combines four states into a single loading flag for the screen, true while any one of them is
 * still loading.
 */
package com.dorlatro.android.presentation.feature.mapcoupons

import com.dorlatro.android.domain.CouponOrder
import com.dorlatro.android.domain.Place
import com.dorlatro.android.domain.coupons.CouponModel
import com.dorlatro.android.presentation.model.State

internal class LoadingCombiner {

    suspend operator fun invoke(
        placesState: State<List<Place>>,
        couponsState: State<List<CouponModel>>,
        sortDistanceState: State<CouponOrder>,
        sortRemainOrderState: State<CouponOrder>
    ): Boolean {
        // Branch order does not change the result; for example, places finished but coupons
        // loading still returns true.
        return when {
            placesState.isLoading -> true
            couponsState.isLoading -> true
            sortDistanceState.isLoading -> true
            sortRemainOrderState.isLoading -> true
            else -> false
        }
    }
}
