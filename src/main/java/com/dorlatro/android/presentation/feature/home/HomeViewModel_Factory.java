/*
 * Builds HomeViewModel instances for Dagger from five stored providers: the Application, a
 * ConnectivityRepository, a HomeRepository, a DispatcherProvider and a NotificationManager. get
 * resolves them all and hands them to newInstance, which calls the view model constructor. create
 * and the constructor only store the providers, so no dependency is built before a view model is
 * requested.
 */
package com.dorlatro.android.presentation.feature.home;

import android.app.Application;

import com.dorlatro.android.data.repository.ConnectivityRepository;
import com.dorlatro.android.data.repository.HomeRepository;
import com.dorlatro.android.presentation.feature.push.NotificationManager;
import com.dorlatro.android.presentation.model.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Stores the providers without calling them; resolving happens only in get.
   */
  public HomeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<HomeRepository> repositoryProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Resolves every provider on each call, in constructor parameter order, and returns a new view
   * model. A failure from any provider stops construction before HomeViewModel is created.
   */
  @Override
  public HomeViewModel get() {
    return newInstance(applicationProvider.get(), connectivityRepositoryProvider.get(), repositoryProvider.get(), dispatchersProvider.get(), notificationManagerProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<HomeRepository> repositoryProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new HomeViewModel_Factory(applicationProvider, connectivityRepositoryProvider, repositoryProvider, dispatchersProvider, notificationManagerProvider);
  }

  /**
   * Passes its arguments straight to the HomeViewModel constructor, in the same order, for callers
   * that already hold every dependency.
   */
  public static HomeViewModel newInstance(Application application,
      ConnectivityRepository connectivityRepository, HomeRepository repository,
      DispatcherProvider dispatchers, NotificationManager notificationManager) {
    return new HomeViewModel(application, connectivityRepository, repository, dispatchers, notificationManager);
  }
}
