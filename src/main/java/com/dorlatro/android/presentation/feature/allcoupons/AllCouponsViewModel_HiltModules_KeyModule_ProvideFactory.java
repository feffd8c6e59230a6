package com.dorlatro.android.presentation.feature.allcoupons;

import dagger.internal.Factory;

public final class AllCouponsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory holds no state, so one instance serves every caller. The holder class creates it
   * on first use, without locking.
   */
  public static AllCouponsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AllCouponsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AllCouponsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllCouponsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
