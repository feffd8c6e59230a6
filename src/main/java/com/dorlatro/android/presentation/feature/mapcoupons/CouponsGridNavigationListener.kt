/*
 * Click handler that navigates from the map coupons screen to the coupons grid through the
 * fragment's navigation controller; the clicked view is ignored.
 */
package com.dorlatro.android.presentation.feature.mapcoupons

import android.view.View
import androidx.navigation.fragment.findNavController
import com.dorlatro.android.R

internal class CouponsGridNavigationListener(
    private val fragment: MapCouponsFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.findNavController().navigate(R.id.action_mapCouponsFragment_to_couponsGridFragment)
    }
}
