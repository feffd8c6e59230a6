/*
 * Supplies OrderRepositoryImpl objects for Dagger injection from three providers: two ApiServices
 * sources and a DateFormatter. get resolves them in the order apiMock, api, formatter and passes
 * them to newInstance, which calls the constructor, so each call builds a new repository.
 */
package com.dorlatro.android.data.repository;

import com.dorlatro.android.data.source.ApiServices;
import com.dorlatro.android.presentation.util.formatter.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepositoryImpl_Factory implements Factory<OrderRepositoryImpl> {
  private final Provider<ApiServices> apiMockProvider;

  private final Provider<ApiServices> apiProvider;

  private final Provider<DateFormatter> dateTimeFormatterProvider;

  public OrderRepositoryImpl_Factory(Provider<ApiServices> apiMockProvider,
      Provider<ApiServices> apiProvider, Provider<DateFormatter> dateTimeFormatterProvider) {
    this.apiMockProvider = apiMockProvider;
    this.apiProvider = apiProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public OrderRepositoryImpl get() {
    return newInstance(apiMockProvider.get(), apiProvider.get(), dateTimeFormatterProvider.get());
  }

  public static OrderRepositoryImpl_Factory create(Provider<ApiServices> apiMockProvider,
      Provider<ApiServices> apiProvider, Provider<DateFormatter> dateTimeFormatterProvider) {
    return new OrderRepositoryImpl_Factory(apiMockProvider, apiProvider, dateTimeFormatterProvider);
  }

  /**
   * Both ApiServices parameters share one type, so only their position tells them apart; apiMock
   * must stay first, matching the field and constructor order.
   */
  public static OrderRepositoryImpl newInstance(ApiServices apiMock, ApiServices api,
      DateFormatter dateTimeFormatter) {
    return new OrderRepositoryImpl(apiMock, api, dateTimeFormatter);
  }
}
