/*
 * Serves NotificationManager to Dagger. Each get resolves ApiServices and DispatcherProvider from
 * their providers and passes both to AppModule's notificationManager. The static method lets a
 * component call the module directly without creating a factory.
 */
package com.dorlatro.android.di;

import com.dorlatro.android.data.source.ApiServices;
import com.dorlatro.android.presentation.feature.push.NotificationManager;
import com.dorlatro.android.presentation.model.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds NotificationManager from ApiServices and DispatcherProvider through AppModule.INSTANCE.
 */
public final class AppModule_NotificationManagerFactory implements Factory<NotificationManager> {
  private final Provider<ApiServices> apiProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public AppModule_NotificationManagerFactory(Provider<ApiServices> apiProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.apiProvider = apiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NotificationManager get() {
    // Both providers are queried on every get, so whether the same ApiServices or dispatchers come
    // back depends on how their own bindings are scoped.
    return notificationManager(apiProvider.get(), dispatchersProvider.get());
  }

  public static AppModule_NotificationManagerFactory create(Provider<ApiServices> apiProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new AppModule_NotificationManagerFactory(apiProvider, dispatchersProvider);
  }

  public static NotificationManager notificationManager(ApiServices api,
      DispatcherProvider dispatchers) {
    // A null from the module throws here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.notificationManager(api,
        dispatchers));
  }
}
