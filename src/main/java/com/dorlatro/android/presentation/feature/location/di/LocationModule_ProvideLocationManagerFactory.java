/*
 * Builds a LocationManager by passing a Context to a given LocationModule instance. Unlike the
 * ResultModule factories, this one keeps the module and a context provider as fields, so create
 * returns a new factory each time. Each get call asks the provider for a Context and then calls
 * the module.
 */
package com.dorlatro.android.presentation.feature.location.di;

import android.content.Context;

import com.dorlatro.android.presentation.feature.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvideLocationManagerFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    // The Context is resolved per call, so the module receives whatever the provider currently
    // yields.
    return provideLocationManager(module, contextProvider.get());
  }

  public static LocationModule_ProvideLocationManagerFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationManagerFactory(module, contextProvider);
  }

  /**
   * Also usable without a factory: pass the module and context directly, and a null result from
   * the module throws.
   */
  public static LocationManager provideLocationManager(LocationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationManager(context));
  }
}
