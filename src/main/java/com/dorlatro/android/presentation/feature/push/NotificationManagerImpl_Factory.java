/*
 * Builds NotificationManagerImpl instances for Dagger from the API services and a dispatcher
 * provider. The two Providers are stored at construction. get() asks each of them for a value on
 * every call and passes both to newInstance, which calls the constructor.
 */
package com.dorlatro.android.presentation.feature.push;

import com.dorlatro.android.data.source.ApiServices;
import com.dorlatro.android.presentation.model.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationManagerImpl_Factory implements Factory<NotificationManagerImpl> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public NotificationManagerImpl_Factory(Provider<ApiServices> apiServicesProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NotificationManagerImpl get() {
    // A new NotificationManagerImpl is created per call. Sharing one instance depends on how this
    // factory is scoped where it is used.
    return newInstance(apiServicesProvider.get(), dispatchersProvider.get());
  }

  public static NotificationManagerImpl_Factory create(Provider<ApiServices> apiServicesProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new NotificationManagerImpl_Factory(apiServicesProvider, dispatchersProvider);
  }

  public static NotificationManagerImpl newInstance(ApiServices apiServices,
      DispatcherProvider dispatchers) {
    // Lets callers holding both dependencies construct the manager directly, skipping the
    // Providers.
    return new NotificationManagerImpl(apiServices, dispatchers);
  }
}
