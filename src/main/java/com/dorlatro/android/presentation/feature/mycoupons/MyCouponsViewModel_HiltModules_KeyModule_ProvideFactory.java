package com.dorlatro.android.presentation.feature.mycoupons;

import dagger.internal.Factory;

public final class MyCouponsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory is stateless and shared by all callers. The holder class creates it lazily on
   * first access.
   */
  public static MyCouponsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyCouponsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MyCouponsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyCouponsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
