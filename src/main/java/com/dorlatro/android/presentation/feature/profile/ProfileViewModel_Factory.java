/*
 * Builds ProfileViewModel instances for Dagger from a profile repository, a dispatcher provider
 * and a notification manager. The three Providers are stored at construction. get() asks each of
 * them for a value in turn and hands the results to newInstance, which passes them to the
 * constructor in the same order. create() and the public constructor are equivalent ways to obtain
 * the factory.
 */
package com.dorlatro.android.presentation.feature.profile;

import com.dorlatro.android.data.repository.ProfileRepository;
import com.dorlatro.android.presentation.feature.push.NotificationManager;
import com.dorlatro.android.presentation.model.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public ProfileViewModel_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Providers are queried on every call, so whether view models share a repository, dispatchers
    // or notification manager depends on each Provider's scope.
    return newInstance(repositoryProvider.get(), dispatchersProvider.get(), notificationManagerProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<ProfileRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new ProfileViewModel_Factory(repositoryProvider, dispatchersProvider, notificationManagerProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds, with no Provider
   * involved.
   */
  public static ProfileViewModel newInstance(ProfileRepository repository,
      DispatcherProvider dispatchers, NotificationManager notificationManager) {
    return new ProfileViewModel(repository, dispatchers, notificationManager);
  }
}
