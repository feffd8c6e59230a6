/*
 * Click handler that forwards a reserve click to the fragment's view model, whichever view was
 * clicked.
 */
package com.dorlatro.android.presentation.feature.mapcoupons

import android.view.View

internal class ReserveActionListener(
    private val fragment: MapCouponsFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.reserveActionClicked()
    }
}
