/*
 * Asks the coupons tab switcher to show the My Coupons tab by posting a SwitchTab event to the
 * fragment's couponsTabSwitchResult. Because it suspends, it must be called from a coroutine.
 */
package com.dorlatro.android.presentation.feature.mapcoupons

import com.dorlatro.android.presentation.feature.couponstab.CouponsTabSwitchEvent
import com.dorlatro.android.presentation.feature.couponstab.CouponsTabsSwitcher

internal suspend fun switchToMyCouponsTab(fragment: MapCouponsFragment) {
    fragment.couponsTabSwitchResult.postEvent(
        CouponsTabSwitchEvent.SwitchTab(CouponsTabsSwitcher.Tab.MyCoupons)
    )
}
