/*
 * Registers AllCouponsViewModel with Hilt's view model lookup through two modules, both keyed by
 * the class.
 */
package com.dorlatro.android.presentation.feature.allcoupons;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AllCouponsViewModel_HiltModules {
  private AllCouponsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Installed in ViewModelComponent, this places the concrete view model into the ViewModel map
     * under its class key, so a lookup by that class yields an AllCouponsViewModel built by its
     * factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AllCouponsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AllCouponsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AllCouponsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker. The entry in ActivityRetainedComponent records the class key
      // so it is known without building the view model.
      return true;
    }
  }
}
