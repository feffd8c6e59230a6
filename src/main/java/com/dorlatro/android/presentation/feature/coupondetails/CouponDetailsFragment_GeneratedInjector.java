/*
 * Declares the call through which a CouponDetailsFragment receives its injected members.
 */
package com.dorlatro.android.presentation.feature.coupondetails;

public interface CouponDetailsFragment_GeneratedInjector {
  void injectCouponDetailsFragment(CouponDetailsFragment couponDetailsFragment);
}
