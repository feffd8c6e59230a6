/*
 * Serves CouponRepository to Dagger. Each get resolves the mock ApiServices, the remote
 * ApiServices and a DateFormatter, then passes them in that order to AppModule's
 * provideCouponRepository. The static method takes the same arguments for components that call the
 * module directly.
 */
package com.dorlatro.android.di;

import com.dorlatro.android.data.repository.CouponRepository;
import com.dorlatro.android.data.source.ApiServices;
import com.dorlatro.android.presentation.util.formatter.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds CouponRepository from the mock and the remote ApiServices, in that order, and a
 * DateFormatter.
 */
public final class AppModule_ProvideCouponRepositoryFactory implements Factory<CouponRepository> {
  private final Provider<ApiServices> apiMockProvider;

  private final Provider<ApiServices> apiProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public AppModule_ProvideCouponRepositoryFactory(Provider<ApiServices> apiMockProvider,
      Provider<ApiServices> apiProvider, Provider<DateFormatter> dateFormatterProvider) {
    // Both api providers have the same type, so the compiler cannot catch a swap. The first
    // constructor argument is always the one passed on as the mock.
    this.apiMockProvider = apiMockProvider;
    this.apiProvider = apiProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public CouponRepository get() {
    // All three dependencies are resolved again on every get, and this class caches nothing
    // between calls.
    return provideCouponRepository(
        apiMockProvider.get(), apiProvider.get(), dateFormatterProvider.get());
  }

  public static AppModule_ProvideCouponRepositoryFactory create(Provider<ApiServices> apiMockProvider,
      Provider<ApiServices> apiProvider, Provider<DateFormatter> dateFormatterProvider) {
    return new AppModule_ProvideCouponRepositoryFactory(
        apiMockProvider, apiProvider, dateFormatterProvider);
  }

  public static CouponRepository provideCouponRepository(ApiServices apiMock, ApiServices api,
      DateFormatter dateFormatter) {
    // A null repository from the module throws NullPointerException before it reaches a caller.
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideCouponRepository(apiMock, api, dateFormatter));
  }
}
