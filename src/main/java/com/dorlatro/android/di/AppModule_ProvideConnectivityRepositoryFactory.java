/*
 * Serves ConnectivityRepository to Dagger from the ConnectivityManager binding. Each get resolves
 * the manager and passes it to AppModule's provideConnectivityRepository. The repository it
 * returns must not be null.
 */
package com.dorlatro.android.di;

import android.net.ConnectivityManager;

import com.dorlatro.android.data.repository.ConnectivityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ConnectivityRepository from the nullable ConnectivityManager binding.
 */
public final class AppModule_ProvideConnectivityRepositoryFactory implements Factory<ConnectivityRepository> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public AppModule_ProvideConnectivityRepositoryFactory(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public ConnectivityRepository get() {
    // A null from the manager provider is passed on as it is. Only the returned repository is
    // checked.
    return provideConnectivityRepository(connectivityManagerProvider.get());
  }

  public static AppModule_ProvideConnectivityRepositoryFactory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new AppModule_ProvideConnectivityRepositoryFactory(connectivityManagerProvider);
  }

  public static ConnectivityRepository provideConnectivityRepository(
      ConnectivityManager connectivityManager) {
    // The module must return a repository; a null one throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideConnectivityRepository(connectivityManager));
  }
}
