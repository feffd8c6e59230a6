/*
 * Registers CouponDetailsViewModel with Hilt's view model lookup through a binding module and a
 * key module, both keyed by the class.
 */
package com.dorlatro.android.presentation.feature.coupondetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CouponDetailsViewModel_HiltModules {
  private CouponDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Installed in ViewModelComponent, this places CouponDetailsViewModel into the ViewModel map
     * under its class key, so a request for that class returns an instance built by its factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CouponDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CouponDetailsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CouponDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only a presence flag. This entry in ActivityRetainedComponent lists the class key without
      // constructing the view model.
      return true;
    }
  }
}
