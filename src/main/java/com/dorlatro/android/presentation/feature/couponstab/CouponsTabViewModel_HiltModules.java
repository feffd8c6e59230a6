package com.dorlatro.android.presentation.feature.couponstab;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CouponsTabViewModel_HiltModules {
  private CouponsTabViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Lets the view model map hand out CouponsTabViewModel as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CouponsTabViewModel.class)
    public abstract ViewModel binds(CouponsTabViewModel vm);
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
    @LazyClassKey(CouponsTabViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
