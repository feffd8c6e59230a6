/*
 * Supplies DefaultProfileRepository objects for Dagger injection: get resolves an ApiServices from
 * the stored provider and hands it to the constructor through newInstance, giving a new repository
 * per call.
 */
package com.dorlatro.android.data.repository;

import com.dorlatro.android.data.source.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultProfileRepository_Factory implements Factory<DefaultProfileRepository> {
  private final Provider<ApiServices> apiProvider;

  public DefaultProfileRepository_Factory(Provider<ApiServices> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DefaultProfileRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get runs.
   */
  public static DefaultProfileRepository_Factory create(Provider<ApiServices> apiProvider) {
    return new DefaultProfileRepository_Factory(apiProvider);
  }

  public static DefaultProfileRepository newInstance(ApiServices api) {
    return new DefaultProfileRepository(api);
  }
}
