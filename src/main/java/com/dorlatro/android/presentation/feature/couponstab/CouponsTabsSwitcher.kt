/*
 * Switches between two tabs, each storing its position: AllCoupons is 0 and MyCoupons is 1.
 */
package com.dorlatro.android.presentation.feature.couponstab

interface CouponsTabsSwitcher {
  fun switchTab(tab: Tab)

  enum class Tab(val index: Int) {
    AllCoupons(0),
    MyCoupons(1)
  }
}
