/*
 * Copies the sheet's state into the shared static HomeFragment.BEHAVIOR_STATE whenever it settles
 * expanded or collapsed, and ignores slide offsets.
 */
package com.dorlatro.android.presentation.feature.home

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class HomeFragmentBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Other states, such as dragging or settling, leave the field at its last recorded value.
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> HomeFragment.BEHAVIOR_STATE = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.STATE_COLLAPSED -> HomeFragment.BEHAVIOR_STATE = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
