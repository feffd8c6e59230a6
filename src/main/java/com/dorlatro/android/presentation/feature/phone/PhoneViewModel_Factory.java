/*
 * Builds PhoneViewModel instances. get() takes a PhoneRepository and a DispatcherProvider from the
 * stored providers and passes them to newInstance, which calls the constructor. create wraps the
 * two providers, letting a component keep one factory and request view models whenever needed.
 */
package com.dorlatro.android.presentation.feature.phone;

import com.dorlatro.android.data.repository.PhoneRepository;
import com.dorlatro.android.presentation.model.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneViewModel_Factory implements Factory<PhoneViewModel> {
  private final Provider<PhoneRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public PhoneViewModel_Factory(Provider<PhoneRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PhoneViewModel get() {
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static PhoneViewModel_Factory create(Provider<PhoneRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new PhoneViewModel_Factory(repositoryProvider, dispatchersProvider);
  }

  /**
   * Static, so code already holding both values can construct the view model without a factory.
   */
  public static PhoneViewModel newInstance(PhoneRepository repository,
      DispatcherProvider dispatchers) {
    return new PhoneViewModel(repository, dispatchers);
  }
}
