/*
 * Builds MapsViewModel instances for Dagger. get() pulls a PlaceRepository and a
 * DispatcherProvider from the stored providers and hands them to newInstance, which calls the
 * constructor directly. create wraps the two providers so a component can hold one factory and ask
 * it for view models later.
 */
package com.dorlatro.android.presentation.feature.maps;

import com.dorlatro.android.data.repository.PlaceRepository;
import com.dorlatro.android.presentation.model.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapsViewModel_Factory implements Factory<MapsViewModel> {
  private final Provider<PlaceRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public MapsViewModel_Factory(Provider<PlaceRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MapsViewModel get() {
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static MapsViewModel_Factory create(Provider<PlaceRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new MapsViewModel_Factory(repositoryProvider, dispatchersProvider);
  }

  /**
   * Static, so code that already holds both values can build the view model without a factory.
   */
  public static MapsViewModel newInstance(PlaceRepository repository,
      DispatcherProvider dispatchers) {
    return new MapsViewModel(repository, dispatchers);
  }
}
