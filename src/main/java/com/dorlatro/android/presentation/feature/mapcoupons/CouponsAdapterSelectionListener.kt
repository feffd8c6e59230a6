/*
 * Passes each coupon selection, as an id and a selected flag, from the adapter callback to the
 * fragment's view model.
 */
package com.dorlatro.android.presentation.feature.mapcoupons

internal class CouponsAdapterSelectionListener(
    private val fragment: MapCouponsFragment
) : (String, Boolean) -> Unit {

    override fun invoke(id: String, selected: Boolean) {
        fragment.viewModel.couponSelected(id, selected)
    }
}
