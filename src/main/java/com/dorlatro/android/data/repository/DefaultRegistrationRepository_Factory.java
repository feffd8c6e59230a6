/*
 * Supplies DefaultRegistrationRepository objects for Dagger injection: get resolves an ApiServices
 * from the stored provider and passes it through newInstance to the constructor, so each call
 * yields a new repository.
 */
package com.dorlatro.android.data.repository;

import com.dorlatro.android.data.source.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultRegistrationRepository_Factory implements Factory<DefaultRegistrationRepository> {
  private final Provider<ApiServices> apiProvider;

  public DefaultRegistrationRepository_Factory(Provider<ApiServices> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DefaultRegistrationRepository get() {
    return newInstance(apiProvider.get());
  }

  public static DefaultRegistrationRepository_Factory create(Provider<ApiServices> apiProvider) {
    return new DefaultRegistrationRepository_Factory(apiProvider);
  }

  /**
   * Builds the repository straight from a ready ApiServices, bypassing the provider.
   */
  public static DefaultRegistrationRepository newInstance(ApiServices api) {
    return new DefaultRegistrationRepository(api);
  }
}
