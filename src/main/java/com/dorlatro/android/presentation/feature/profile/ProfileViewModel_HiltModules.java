/*
 * Registers ProfileViewModel in Hilt's view-model map in two parts keyed by the same class.
 * BindsModule lives in the ViewModelComponent and binds the key to the view model so it can be
 * constructed there. KeyModule lives in the ActivityRetainedComponent and contributes only a flag
 * under the key. That lets the set of known view-model classes be read without building any view
 * model.
 */
package com.dorlatro.android.presentation.feature.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value is a marker; lookups rely on the key being present.
      return true;
    }
  }
}
