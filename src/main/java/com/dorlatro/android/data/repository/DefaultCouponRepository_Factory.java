/*
 * Supplies DefaultCouponRepository objects for Dagger injection from three providers: two
 * ApiServices sources and a DateFormatter. get resolves all three in field order and passes them
 * to newInstance, which calls the constructor, so each get builds a new repository.
 */
package com.dorlatro.android.data.repository;

import com.dorlatro.android.data.source.ApiServices;
import com.dorlatro.android.presentation.util.formatter.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCouponRepository_Factory implements Factory<DefaultCouponRepository> {
  private final Provider<ApiServices> apiMockProvider;

  private final Provider<ApiServices> apiProvider;

  private final Provider<DateFormatter> dateTimeFormatterProvider;

  public DefaultCouponRepository_Factory(Provider<ApiServices> apiMockProvider,
      Provider<ApiServices> apiProvider, Provider<DateFormatter> dateTimeFormatterProvider) {
    this.apiMockProvider = apiMockProvider;
    this.apiProvider = apiProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public DefaultCouponRepository get() {
    return newInstance(apiMockProvider.get(), apiProvider.get(), dateTimeFormatterProvider.get());
  }

  public static DefaultCouponRepository_Factory create(Provider<ApiServices> apiMockProvider,
      Provider<ApiServices> apiProvider, Provider<DateFormatter> dateTimeFormatterProvider) {
    return new DefaultCouponRepository_Factory(apiMockProvider, apiProvider, dateTimeFormatterProvider);
  }

  /**
   * The first two parameters share the type ApiServices, so the compiler cannot catch a swap;
   * apiMock must come before api here, in create and in the constructor call.
   */
  public static DefaultCouponRepository newInstance(ApiServices apiMock, ApiServices api,
      DateFormatter dateTimeFormatter) {
    return new DefaultCouponRepository(apiMock, api, dateTimeFormatter);
  }
}
