/*
 * Declares the call through which an AllCouponsFragment receives its injected fields.
 */
package com.dorlatro.android.presentation.feature.allcoupons;

public interface AllCouponsFragment_GeneratedInjector {
  void injectAllCouponsFragment(AllCouponsFragment allCouponsFragment);
}
