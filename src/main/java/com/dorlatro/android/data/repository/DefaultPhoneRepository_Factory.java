/*
 * Supplies DefaultPhoneRepository objects for Dagger injection: get resolves an ApiServices from
 * the provider and passes it through newInstance to the constructor, giving a new repository on
 * every call.
 */
package com.dorlatro.android.data.repository;

import com.dorlatro.android.data.source.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPhoneRepository_Factory implements Factory<DefaultPhoneRepository> {
  private final Provider<ApiServices> apiProvider;

  public DefaultPhoneRepository_Factory(Provider<ApiServices> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DefaultPhoneRepository get() {
    return newInstance(apiProvider.get());
  }

  public static DefaultPhoneRepository_Factory create(Provider<ApiServices> apiProvider) {
    return new DefaultPhoneRepository_Factory(apiProvider);
  }

  /**
   * Lets callers build the repository directly from an ApiServices without going through any
   * provider.
   */
  public static DefaultPhoneRepository newInstance(ApiServices api) {
    return new DefaultPhoneRepository(api);
  }
}
