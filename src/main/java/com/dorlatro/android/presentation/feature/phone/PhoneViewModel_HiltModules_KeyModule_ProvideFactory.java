package com.dorlatro.android.presentation.feature.phone;

import dagger.internal.Factory;

public final class PhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * One stateless instance serves every caller. The holder class defers creating it until first
   * requested.
   */
  public static PhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhoneViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
