/*
 * Entry point Hilt uses to inject the coupons tab fragment's members.
 */
package com.dorlatro.android.presentation.feature.couponstab;

public interface CouponsTabFragment_GeneratedInjector {
  void injectCouponsTabFragment(CouponsTabFragment couponsTabFragment);
}
