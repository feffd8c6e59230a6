/*
 * Builds ProductViewModel instances for Dagger from a product repository and a dispatcher
 * provider. The two Providers are stored when the factory is constructed. get() asks each of them
 * for a value on every call and passes both to newInstance, which calls the constructor.
 */
package com.dorlatro.android.presentation.feature.product;

import com.dorlatro.android.data.repository.ProductRepository;
import com.dorlatro.android.presentation.model.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public ProductViewModel_Factory(Provider<ProductRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ProductViewModel get() {
    // Providers are read on each call, so their own scope decides whether view models share a
    // repository.
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static ProductViewModel_Factory create(
      Provider<ProductRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new ProductViewModel_Factory(repositoryProvider, dispatchersProvider);
  }

  /**
   * Lets code that already holds both dependencies build the view model without going through
   * Providers.
   */
  public static ProductViewModel newInstance(ProductRepository repository,
      DispatcherProvider dispatchers) {
    return new ProductViewModel(repository, dispatchers);
  }
}
