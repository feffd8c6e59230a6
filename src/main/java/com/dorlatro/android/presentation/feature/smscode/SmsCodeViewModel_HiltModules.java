/*
 * Registers SmsCodeViewModel with Hilt's view-model lookup in two parts: BindsModule puts the
 * instance into the view-model map in ViewModelComponent, and KeyModule adds its class key to the
 * key set in ActivityRetainedComponent.
 */
package com.dorlatro.android.presentation.feature.smscode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SmsCodeViewModel_HiltModules {
  private SmsCodeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SmsCodeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SmsCodeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SmsCodeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry records the class key; the value is the constant true.
      return true;
    }
  }
}
