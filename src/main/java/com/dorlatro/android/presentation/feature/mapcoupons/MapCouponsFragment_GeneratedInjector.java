/*
 * Declares the single hook that injects dependencies into a MapCouponsFragment.
 */
package com.dorlatro.android.presentation.feature.mapcoupons;

public interface MapCouponsFragment_GeneratedInjector {
  void injectMapCouponsFragment(MapCouponsFragment mapCouponsFragment);
}
