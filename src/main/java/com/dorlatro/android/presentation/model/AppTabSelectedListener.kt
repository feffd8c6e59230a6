package com.dorlatro.android.presentation.model

import com.google.android.material.tabs.TabLayout

/**
 * Default no-op bodies let implementers override only the tab callbacks they need.
 */
interface AppTabSelectedListener: TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // nothing by default
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // nothing by default
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // nothing by default
    }
}
