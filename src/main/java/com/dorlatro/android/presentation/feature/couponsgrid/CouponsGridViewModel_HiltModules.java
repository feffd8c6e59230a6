/*
 * Registers CouponsGridViewModel with Hilt's view model lookup in two halves. BindsModule puts the
 * view model, keyed by its class, into the map that the view model component resolves. KeyModule
 * adds the same class key to a key set in the activity-retained component.
 */
package com.dorlatro.android.presentation.feature.couponsgrid;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CouponsGridViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the two nested modules.
   */
  private CouponsGridViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CouponsGridViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CouponsGridViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CouponsGridViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
