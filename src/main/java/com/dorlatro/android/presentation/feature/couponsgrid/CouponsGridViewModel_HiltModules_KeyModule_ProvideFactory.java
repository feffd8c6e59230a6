package com.dorlatro.android.presentation.feature.couponsgrid;

import dagger.internal.Factory;

/**
 * Stateless, so one shared instance serves all callers.
 */
public final class CouponsGridViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CouponsGridViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CouponsGridViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only on the first create(), which makes creation lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final CouponsGridViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CouponsGridViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
