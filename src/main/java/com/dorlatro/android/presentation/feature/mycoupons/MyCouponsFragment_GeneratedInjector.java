/*
 * Declares the single method through which a MyCouponsFragment receives its injected dependencies.
 */
package com.dorlatro.android.presentation.feature.mycoupons;

public interface MyCouponsFragment_GeneratedInjector {
  void injectMyCouponsFragment(MyCouponsFragment myCouponsFragment);
}
