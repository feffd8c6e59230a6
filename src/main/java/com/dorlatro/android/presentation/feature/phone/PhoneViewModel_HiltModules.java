/*
 * Registers PhoneViewModel for Hilt's view model lookup using two Dagger modules. BindsModule, in
 * the ViewModelComponent, maps the PhoneViewModel class key to the instance as a ViewModel.
 * KeyModule, in the ActivityRetainedComponent, puts the same key into a key set, so the class is
 * known as injectable before any view model component exists.
 */
package com.dorlatro.android.presentation.feature.phone;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PhoneViewModel_HiltModules {
  private PhoneViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PhoneViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PhoneViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhoneViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
