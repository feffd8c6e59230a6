package com.dorlatro.android.presentation.feature.mapcoupons;

import dagger.internal.Factory;

public final class MapCouponsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MapCouponsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so one shared instance serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Always true. It only marks that the map key exists.
    return MapCouponsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MapCouponsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapCouponsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
