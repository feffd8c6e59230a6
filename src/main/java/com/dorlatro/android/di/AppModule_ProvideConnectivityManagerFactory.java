/*
 * Serves the platform ConnectivityManager to Dagger. Each get passes the provided Context to
 * AppModule's provideConnectivityManager and returns whatever comes back.
 */
package com.dorlatro.android.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

/**
 * The module method may return null, so this binding is nullable and is not checked.
 */
public final class AppModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideConnectivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public ConnectivityManager get() {
    return provideConnectivityManager(contextProvider.get());
  }

  public static AppModule_ProvideConnectivityManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideConnectivityManagerFactory(contextProvider);
  }

  @Nullable
  public static ConnectivityManager provideConnectivityManager(Context context) {
    // With no null check, a null result passes straight through to every dependent of this
    // binding.
    return AppModule.INSTANCE.provideConnectivityManager(context);
  }
}
