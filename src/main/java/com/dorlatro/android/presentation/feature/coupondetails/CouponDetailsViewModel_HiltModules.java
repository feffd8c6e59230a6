package com.dorlatro.android.presentation.feature.coupondetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CouponDetailsViewModel_HiltModules {
  private CouponDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds CouponDetailsViewModel to the ViewModel map under its class key, so it can be built by
     * class lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CouponDetailsViewModel.class)
    public abstract ViewModel binds(CouponDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true entry only marks the class as a known key; no code here reads any other meaning
     * from the value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CouponDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
