/*
 * Creates CouponsTabViewModel instances, which need no dependencies.
 */
package com.dorlatro.android.presentation.feature.couponstab;

import dagger.internal.Factory;

public final class CouponsTabViewModel_Factory implements Factory<CouponsTabViewModel> {
  @Override
  public CouponsTabViewModel get() {
    return newInstance();
  }

  public static CouponsTabViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CouponsTabViewModel newInstance() {
    return new CouponsTabViewModel();
  }

  /**
   * The holder builds the single shared factory only when create first touches it. Every create
   * call returns that same factory, while get still builds a new view model each time.
   */
  private static final class InstanceHolder {
    private static final CouponsTabViewModel_Factory INSTANCE = new CouponsTabViewModel_Factory();
  }
}
