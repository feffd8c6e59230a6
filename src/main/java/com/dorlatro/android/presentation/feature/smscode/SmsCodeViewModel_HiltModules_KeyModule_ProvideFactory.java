package com.dorlatro.android.presentation.feature.smscode;

import dagger.internal.Factory;

public final class SmsCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SmsCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one instance is shared. It is created lazily when the holder
    // class first loads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SmsCodeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SmsCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SmsCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
