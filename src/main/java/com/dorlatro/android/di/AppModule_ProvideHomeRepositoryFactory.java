/*
 * get() resolves the API and the profile repository from their providers when it is called, not at
 * construction, and passes them to the static provideHomeRepository. Each get() therefore makes a
 * fresh module call, and any reuse of the result depends on how the graph wraps this factory.
 * create() and the constructor only store the providers.
 */
package com.dorlatro.android.di;

import com.dorlatro.android.data.repository.HomeRepository;
import com.dorlatro.android.data.repository.ProfileRepository;
import com.dorlatro.android.data.source.ApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds HomeRepository from ApiServices and ProfileRepository through AppModule.INSTANCE.
 */
public final class AppModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  private final Provider<ApiServices> apiProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public AppModule_ProvideHomeRepositoryFactory(Provider<ApiServices> apiProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public HomeRepository get() {
    // apiProvider is resolved before profileRepositoryProvider, matching the parameter order of
    // the module method.
    return provideHomeRepository(apiProvider.get(), profileRepositoryProvider.get());
  }

  public static AppModule_ProvideHomeRepositoryFactory create(Provider<ApiServices> apiProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new AppModule_ProvideHomeRepositoryFactory(apiProvider, profileRepositoryProvider);
  }

  public static HomeRepository provideHomeRepository(ApiServices api,
      ProfileRepository profileRepository) {
    // A null from the module throws NullPointerException here instead of reaching an injection
    // site.
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideHomeRepository(api, profileRepository));
  }
}
