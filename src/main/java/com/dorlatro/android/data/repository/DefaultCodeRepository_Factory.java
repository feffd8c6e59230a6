/*
 * Builds DefaultCodeRepository objects for Dagger injection: get asks the stored provider for an
 * ApiServices and hands it to newInstance, which calls the constructor, so every get returns a new
 * repository.
 */
package com.dorlatro.android.data.repository;

import com.dorlatro.android.data.source.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCodeRepository_Factory implements Factory<DefaultCodeRepository> {
  private final Provider<ApiServices> apiProvider;

  public DefaultCodeRepository_Factory(Provider<ApiServices> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DefaultCodeRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Wraps an existing provider without calling it; nothing is resolved until get runs.
   */
  public static DefaultCodeRepository_Factory create(Provider<ApiServices> apiProvider) {
    return new DefaultCodeRepository_Factory(apiProvider);
  }

  public static DefaultCodeRepository newInstance(ApiServices api) {
    return new DefaultCodeRepository(api);
  }
}
