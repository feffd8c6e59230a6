/*
 * Makes MyCouponsViewModel available through Hilt's view model lookup. BindsModule, in the
 * ViewModelComponent, binds the instance into a map under the MyCouponsViewModel class key.
 * KeyModule, in the ActivityRetainedComponent, adds that key to a key set, so the class is
 * recognised as injectable before a view model component is created.
 */
package com.dorlatro.android.presentation.feature.mycoupons;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyCouponsViewModel_HiltModules {
  private MyCouponsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyCouponsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyCouponsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyCouponsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
