/*
 * Supplies DefaultHomeRepository objects for Dagger injection: get resolves an ApiServices and a
 * ProfileRepository from their providers and passes them to the constructor via newInstance, so
 * each get yields a new repository.
 */
package com.dorlatro.android.data.repository;

import com.dorlatro.android.data.source.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultHomeRepository_Factory implements Factory<DefaultHomeRepository> {
  private final Provider<ApiServices> apiProvider;

  /**
   * Typed by the ProfileRepository abstraction, so the home repository receives whichever
   * implementation this provider is bound to.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public DefaultHomeRepository_Factory(Provider<ApiServices> apiProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public DefaultHomeRepository get() {
    return newInstance(apiProvider.get(), profileRepositoryProvider.get());
  }

  public static DefaultHomeRepository_Factory create(Provider<ApiServices> apiProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new DefaultHomeRepository_Factory(apiProvider, profileRepositoryProvider);
  }

  public static DefaultHomeRepository newInstance(ApiServices api,
      ProfileRepository profileRepository) {
    return new DefaultHomeRepository(api, profileRepository);
  }
}
