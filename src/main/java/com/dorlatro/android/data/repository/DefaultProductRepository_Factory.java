/*
 * Supplies DefaultProductRepository objects for Dagger injection: get resolves an ApiServices from
 * the provider and passes it through newInstance to the constructor, so each call gives a new
 * repository.
 */
package com.dorlatro.android.data.repository;

import com.dorlatro.android.data.source.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultProductRepository_Factory implements Factory<DefaultProductRepository> {
  private final Provider<ApiServices> apiProvider;

  public DefaultProductRepository_Factory(Provider<ApiServices> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * The provider's get runs on each call, so this factory itself caches nothing.
   */
  @Override
  public DefaultProductRepository get() {
    return newInstance(apiProvider.get());
  }

  public static DefaultProductRepository_Factory create(Provider<ApiServices> apiProvider) {
    return new DefaultProductRepository_Factory(apiProvider);
  }

  public static DefaultProductRepository newInstance(ApiServices api) {
    return new DefaultProductRepository(api);
  }
}
