/*
 * Keeps no state and serves DispatcherProvider to Dagger. get defers to the static
 * provideDispatchers, which asks AppModule for the value on each call.
 */
package com.dorlatro.android.di;

import com.dorlatro.android.presentation.model.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the DispatcherProvider from AppModule.INSTANCE.
 */
public final class AppModule_ProvideDispatchersFactory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    return provideDispatchers();
  }

  public static AppModule_ProvideDispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DispatcherProvider provideDispatchers() {
    // A null from the module throws NullPointerException here, because the binding is non-null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDispatchers());
  }

  /**
   * create always returns this one factory, which is built when the holder class is first loaded.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideDispatchersFactory INSTANCE = new AppModule_ProvideDispatchersFactory(
        );
  }
}
