/*
 * Supplies a ProfileRepository built by AppModule.INSTANCE from an ApiServices that is fetched
 * from the stored provider whenever get() runs.
 */
package com.dorlatro.android.di;

import com.dorlatro.android.data.repository.ProfileRepository;
import com.dorlatro.android.data.source.ApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final Provider<ApiServices> apiProvider;

  public AppModule_ProvideProfileRepositoryFactory(Provider<ApiServices> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfileRepository get() {
    // Nothing is resolved until this call, and each call repeats both the provider lookup and the
    // module call, with no memo kept here.
    return provideProfileRepository(apiProvider.get());
  }

  public static AppModule_ProvideProfileRepositoryFactory create(
      Provider<ApiServices> apiProvider) {
    return new AppModule_ProvideProfileRepositoryFactory(apiProvider);
  }

  public static ProfileRepository provideProfileRepository(ApiServices api) {
    // Static, so a caller that already holds an ApiServices can build the repository directly. A
    // null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProfileRepository(api));
  }
}
