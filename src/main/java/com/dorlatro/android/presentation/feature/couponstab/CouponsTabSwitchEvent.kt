/*
 * Wraps a requested tab as an event, and SwitchTab is its only subtype.
 */
package com.dorlatro.android.presentation.feature.couponstab

import com.dorlatro.android.presentation.feature.couponstab.CouponsTabsSwitcher.Tab

sealed class CouponsTabSwitchEvent(open val tab: Tab) {

  data class SwitchTab(override val tab: Tab) : CouponsTabSwitchEvent(tab)
}
