/*
 * Supplies a RegistrationRepository by feeding an ApiServices from the stored provider into
 * AppModule.INSTANCE and refusing a null result.
 */
package com.dorlatro.android.di;

import com.dorlatro.android.data.repository.RegistrationRepository;
import com.dorlatro.android.data.source.ApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRegistrationRepositoryFactory implements Factory<RegistrationRepository> {
  private final Provider<ApiServices> apiProvider;

  public AppModule_ProvideRegistrationRepositoryFactory(Provider<ApiServices> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RegistrationRepository get() {
    // The ApiServices lookup happens lazily inside get(), not in create() or the constructor, so a
    // provider whose value is not yet available is fine until this runs.
    return provideRegistrationRepository(apiProvider.get());
  }

  public static AppModule_ProvideRegistrationRepositoryFactory create(
      Provider<ApiServices> apiProvider) {
    return new AppModule_ProvideRegistrationRepositoryFactory(apiProvider);
  }

  public static RegistrationRepository provideRegistrationRepository(ApiServices api) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so every
    // repository returned is non-null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRegistrationRepository(api));
  }
}
