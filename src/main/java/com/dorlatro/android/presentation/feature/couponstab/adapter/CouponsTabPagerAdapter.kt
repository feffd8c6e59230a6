package com.dorlatro.android.presentation.feature.couponstab.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dorlatro.android.presentation.feature.allcoupons.AllCouponsFragment
import com.dorlatro.android.presentation.feature.couponstab.CouponsTabFragment
import com.dorlatro.android.presentation.feature.mycoupons.MyCouponsFragment

/**
 * Adapter for switching between coupon list screens.
 */
class CouponsTabPagerAdapter(fragment: CouponsTabFragment) : FragmentStateAdapter(fragment) {
    /**
     * Creates tab fragment for a selected pager position.
     */
    override fun createFragment(position: Int): Fragment {
        // Positions 0 and 1 must line up with getItemCount; any other position falls back to the
        // all-coupons list instead of throwing.
        return when (position) {
            0 -> AllCouponsFragment.newInstance()
            1 -> MyCouponsFragment.newInstance()
            else -> AllCouponsFragment.newInstance()
        }
    }

    /**
     * Returns number of available tabs.
     */
    override fun getItemCount(): Int = 2
}
