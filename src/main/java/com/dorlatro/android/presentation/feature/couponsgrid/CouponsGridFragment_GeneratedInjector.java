/*
 * Entry point Hilt uses to inject the coupons grid fragment's members.
 */
package com.dorlatro.android.presentation.feature.couponsgrid;

public interface CouponsGridFragment_GeneratedInjector {
  void injectCouponsGridFragment(CouponsGridFragment couponsGridFragment);
}
