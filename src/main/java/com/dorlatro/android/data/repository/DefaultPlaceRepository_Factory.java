/*
 * Supplies DefaultPlaceRepository objects for Dagger injection from two ApiServices providers: get
 * resolves both and passes them through newInstance to the constructor, giving a new repository
 * per call.
 */
package com.dorlatro.android.data.repository;

import com.dorlatro.android.data.source.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPlaceRepository_Factory implements Factory<DefaultPlaceRepository> {
  private final Provider<ApiServices> apiProvider;

  private final Provider<ApiServices> apiMockProvider;

  public DefaultPlaceRepository_Factory(Provider<ApiServices> apiProvider,
      Provider<ApiServices> apiMockProvider) {
    this.apiProvider = apiProvider;
    this.apiMockProvider = apiMockProvider;
  }

  @Override
  public DefaultPlaceRepository get() {
    return newInstance(apiProvider.get(), apiMockProvider.get());
  }

  public static DefaultPlaceRepository_Factory create(Provider<ApiServices> apiProvider,
      Provider<ApiServices> apiMockProvider) {
    return new DefaultPlaceRepository_Factory(apiProvider, apiMockProvider);
  }

  /**
   * The order here is api then apiMock, the reverse of the coupon and order factories; both are
   * ApiServices, so a swapped call still compiles.
   */
  public static DefaultPlaceRepository newInstance(ApiServices api, ApiServices apiMock) {
    return new DefaultPlaceRepository(api, apiMock);
  }
}
