/*
 * The two providers share the type ApiServices, so only their position tells the remote one from
 * the mock: get() resolves apiProvider, then apiMockProvider, and passes them on in that order.
 * The static provideMapsRepository lets a caller that already holds both services skip the
 * providers.
 */
package com.dorlatro.android.di;

import com.dorlatro.android.data.repository.PlaceRepository;
import com.dorlatro.android.data.source.ApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds PlaceRepository from the remote and the mock ApiServices, in that order.
 */
public final class AppModule_ProvideMapsRepositoryFactory implements Factory<PlaceRepository> {
  private final Provider<ApiServices> apiProvider;

  private final Provider<ApiServices> apiMockProvider;

  public AppModule_ProvideMapsRepositoryFactory(Provider<ApiServices> apiProvider,
      Provider<ApiServices> apiMockProvider) {
    this.apiProvider = apiProvider;
    this.apiMockProvider = apiMockProvider;
  }

  @Override
  public PlaceRepository get() {
    return provideMapsRepository(apiProvider.get(), apiMockProvider.get());
  }

  public static AppModule_ProvideMapsRepositoryFactory create(Provider<ApiServices> apiProvider,
      Provider<ApiServices> apiMockProvider) {
    return new AppModule_ProvideMapsRepositoryFactory(apiProvider, apiMockProvider);
  }

  public static PlaceRepository provideMapsRepository(ApiServices api, ApiServices apiMock) {
    // Throws NullPointerException when the module returns null, so callers never see a null
    // PlaceRepository.
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideMapsRepository(api, apiMock));
  }
}
