package com.dorlatro.android.presentation.feature.couponstab;

import dagger.internal.Factory;

/**
 * Stateless, so one shared instance serves all callers.
 */
public final class CouponsTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CouponsTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CouponsTabViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only on the first create(), which makes creation lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final CouponsTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CouponsTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
