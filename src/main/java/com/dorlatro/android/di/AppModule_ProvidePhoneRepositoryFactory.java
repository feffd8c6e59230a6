/*
 * Supplies a PhoneRepository by taking an ApiServices from the injected provider and passing it to
 * the provision method on the shared AppModule.INSTANCE.
 */
package com.dorlatro.android.di;

import com.dorlatro.android.data.repository.PhoneRepository;
import com.dorlatro.android.data.source.ApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePhoneRepositoryFactory implements Factory<PhoneRepository> {
  private final Provider<ApiServices> apiProvider;

  public AppModule_ProvidePhoneRepositoryFactory(Provider<ApiServices> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PhoneRepository get() {
    // Every call asks the provider again and builds again through the module, so any reuse depends
    // on how apiProvider is scoped.
    return providePhoneRepository(apiProvider.get());
  }

  public static AppModule_ProvidePhoneRepositoryFactory create(Provider<ApiServices> apiProvider) {
    return new AppModule_ProvidePhoneRepositoryFactory(apiProvider);
  }

  public static PhoneRepository providePhoneRepository(ApiServices api) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePhoneRepository(api));
  }
}
