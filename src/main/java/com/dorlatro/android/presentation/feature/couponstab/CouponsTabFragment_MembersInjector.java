/*
 * Injects a CouponsTabFragment's couponsTabSwitchResult field from a provider kept since
 * construction, writing the field directly through the static injectCouponsTabSwitchResult.
 */
package com.dorlatro.android.presentation.feature.couponstab;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponsTabFragment_MembersInjector implements MembersInjector<CouponsTabFragment> {
  private final Provider<CouponsTabSwitchResult> couponsTabSwitchResultProvider;

  public CouponsTabFragment_MembersInjector(
      Provider<CouponsTabSwitchResult> couponsTabSwitchResultProvider) {
    this.couponsTabSwitchResultProvider = couponsTabSwitchResultProvider;
  }

  public static MembersInjector<CouponsTabFragment> create(
      Provider<CouponsTabSwitchResult> couponsTabSwitchResultProvider) {
    return new CouponsTabFragment_MembersInjector(couponsTabSwitchResultProvider);
  }

  /**
   * The provider is asked at each injection, not when this injector is built, so the fragment gets
   * whatever the provider returns at that moment.
   */
  @Override
  public void injectMembers(CouponsTabFragment instance) {
    injectCouponsTabSwitchResult(instance, couponsTabSwitchResultProvider.get());
  }

  public static void injectCouponsTabSwitchResult(CouponsTabFragment instance,
      CouponsTabSwitchResult couponsTabSwitchResult) {
    instance.couponsTabSwitchResult = couponsTabSwitchResult;
  }
}
