/*
 * Serves CodeRepository to Dagger. get resolves one ApiServices and passes it to AppModule's
 * provideCodeRepository, with nothing cached between calls. Whichever ApiServices provider is
 * passed to create is the one the repository receives.
 */
package com.dorlatro.android.di;

import com.dorlatro.android.data.repository.CodeRepository;
import com.dorlatro.android.data.source.ApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds CodeRepository from ApiServices through AppModule.INSTANCE.
 */
public final class AppModule_ProvideCodeRepositoryFactory implements Factory<CodeRepository> {
  private final Provider<ApiServices> apiProvider;

  public AppModule_ProvideCodeRepositoryFactory(Provider<ApiServices> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CodeRepository get() {
    return provideCodeRepository(apiProvider.get());
  }

  public static AppModule_ProvideCodeRepositoryFactory create(Provider<ApiServices> apiProvider) {
    return new AppModule_ProvideCodeRepositoryFactory(apiProvider);
  }

  public static CodeRepository provideCodeRepository(ApiServices api) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCodeRepository(api));
  }
}
