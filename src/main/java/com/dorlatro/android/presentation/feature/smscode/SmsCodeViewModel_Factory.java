/*
 * Builds SmsCodeViewModel instances for Dagger. The constructor stores five providers, and each
 * get() call asks every provider for a value and passes the values to newInstance in
 * SmsCodeViewModel's constructor order. The static create and newInstance methods let callers
 * either wrap providers or build a view model from values they already hold.
 */
package com.dorlatro.android.presentation.feature.smscode;

import android.app.Application;

import com.dorlatro.android.data.repository.CodeRepository;
import com.dorlatro.android.data.repository.PhoneRepository;
import com.dorlatro.android.presentation.feature.push.NotificationManager;
import com.dorlatro.android.presentation.model.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsCodeViewModel_Factory implements Factory<SmsCodeViewModel> {
  private final Provider<CodeRepository> repositoryProvider;

  private final Provider<PhoneRepository> phoneRepositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public SmsCodeViewModel_Factory(Provider<CodeRepository> repositoryProvider,
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<Application> applicationProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.phoneRepositoryProvider = phoneRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.applicationProvider = applicationProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public SmsCodeViewModel get() {
    // Every provider is asked again on each call, so whether two view models share a dependency
    // depends on how that provider is scoped.
    return newInstance(repositoryProvider.get(), phoneRepositoryProvider.get(), dispatchersProvider.get(), applicationProvider.get(), notificationManagerProvider.get());
  }

  /**
   * Only wraps the given providers; none is asked for a value until get() runs.
   */
  public static SmsCodeViewModel_Factory create(Provider<CodeRepository> repositoryProvider,
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<Application> applicationProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new SmsCodeViewModel_Factory(repositoryProvider, phoneRepositoryProvider, dispatchersProvider, applicationProvider, notificationManagerProvider);
  }

  /**
   * Builds the view model straight from resolved values. get() also goes through here, so the
   * argument order has to match the SmsCodeViewModel constructor in one place only.
   */
  public static SmsCodeViewModel newInstance(CodeRepository repository,
      PhoneRepository phoneRepository, DispatcherProvider dispatchers, Application application,
      NotificationManager notificationManager) {
    return new SmsCodeViewModel(repository, phoneRepository, dispatchers, application, notificationManager);
  }
}
