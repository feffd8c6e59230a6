/*
 * Supplies a ProductRepository by fetching ApiServices from its provider and passing it to
 * AppModule.INSTANCE.provideProductRepository, with a null result rejected.
 */
package com.dorlatro.android.di;

import com.dorlatro.android.data.repository.ProductRepository;
import com.dorlatro.android.data.source.ApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideProductRepositoryFactory implements Factory<ProductRepository> {
  private final Provider<ApiServices> apiProvider;

  public AppModule_ProvideProductRepositoryFactory(Provider<ApiServices> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductRepository get() {
    // The ApiServices is resolved on each call and nothing is cached here, so whether repositories
    // share one ApiServices depends on how the provider is scoped.
    return provideProductRepository(apiProvider.get());
  }

  public static AppModule_ProvideProductRepositoryFactory create(
      Provider<ApiServices> apiProvider) {
    return new AppModule_ProvideProductRepositoryFactory(apiProvider);
  }

  public static ProductRepository provideProductRepository(ApiServices api) {
    // A null return from the module fails at once with NullPointerException instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProductRepository(api));
  }
}
