package com.dorlatro.android.presentation.feature.couponsgrid;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CouponsGridViewModel_HiltModules {
  private CouponsGridViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Lets the view model map hand out CouponsGridViewModel as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CouponsGridViewModel.class)
    public abstract ViewModel binds(CouponsGridViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the map key counts here; true just marks the class as injectable.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CouponsGridViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
