package com.dorlatro.android.presentation.feature.mapcoupons

import com.dorlatro.android.domain.Place
import com.dorlatro.android.domain.coupons.CouponModel
import com.dorlatro.android.presentation.model.State

internal class MapNonInteractiveCombiner {

    suspend operator fun invoke(
        placesState: State<List<Place>>,
        couponsState: State<List<CouponModel>>,
        isMapMoving: Boolean
    ): Boolean {
        // True (map not interactive) if any condition holds, so order doesn't matter. A places
        // failure blocks interaction, but a coupons failure doesn't.
        return when {
            // When places data has not been received successfully.
            !placesState.isSuccess -> true

            // When coupons data is still loading.
            couponsState.isLoading -> true

            // When the map is moving.
            isMapMoving -> true

            // This is normal case.
            else -> false
        }
    }
}
