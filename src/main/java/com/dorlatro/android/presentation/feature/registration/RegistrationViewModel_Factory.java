/*
 * Builds RegistrationViewModel instances for Dagger from a registration repository and a
 * dispatcher provider. The two Providers are stored when the factory is constructed. get() asks
 * each of them for a value on every call and hands both to newInstance, which passes them to the
 * constructor in that order.
 */
package com.dorlatro.android.presentation.feature.registration;

import com.dorlatro.android.data.repository.RegistrationRepository;
import com.dorlatro.android.presentation.model.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<RegistrationRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public RegistrationViewModel_Factory(Provider<RegistrationRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Providers are read on each call, so whether view models share a repository follows from the
    // Providers' scope.
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      Provider<RegistrationRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new RegistrationViewModel_Factory(repositoryProvider, dispatchersProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds, with no Provider
   * involved.
   */
  public static RegistrationViewModel newInstance(RegistrationRepository repository,
      DispatcherProvider dispatchers) {
    return new RegistrationViewModel(repository, dispatchers);
  }
}
