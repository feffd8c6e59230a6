/*
 * Registers MapCouponsViewModel with Hilt through two modules. BindsModule, in the view model
 * component, puts the view model into a map keyed by its class. KeyModule, in the
 * activity-retained component, adds the same key to a key set. Hilt can then check which view
 * models are injectable before building one.
 */
package com.dorlatro.android.presentation.feature.mapcoupons;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MapCouponsViewModel_HiltModules {
  private MapCouponsViewModel_HiltModules() {}

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The binding adds no conversion: the injected MapCouponsViewModel is stored as a ViewModel
     * under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MapCouponsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MapCouponsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The true value only marks the key as present. What matters is the entry's key, which must
     * match the one in BindsModule.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MapCouponsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
