/*
 * get() resolves its three providers in constructor order (mock API, remote API, date formatter)
 * and hands them in that same order to provideOrderRepository, which calls AppModule.INSTANCE.
 * Both API arguments are ApiServices, so position alone keeps them apart. Here the mock comes
 * first, the reverse of the maps factory.
 */
package com.dorlatro.android.di;

import com.dorlatro.android.data.repository.OrderRepository;
import com.dorlatro.android.data.source.ApiServices;
import com.dorlatro.android.presentation.util.formatter.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds OrderRepository from the mock and the remote ApiServices, in that order, and a
 * DateFormatter.
 */
public final class AppModule_ProvideOrderRepositoryFactory implements Factory<OrderRepository> {
  private final Provider<ApiServices> apiMockProvider;

  private final Provider<ApiServices> apiProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public AppModule_ProvideOrderRepositoryFactory(Provider<ApiServices> apiMockProvider,
      Provider<ApiServices> apiProvider, Provider<DateFormatter> dateFormatterProvider) {
    this.apiMockProvider = apiMockProvider;
    this.apiProvider = apiProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public OrderRepository get() {
    // Each get() resolves all three providers and asks the module again, so nothing is cached at
    // this level.
    return provideOrderRepository(
        apiMockProvider.get(), apiProvider.get(), dateFormatterProvider.get());
  }

  public static AppModule_ProvideOrderRepositoryFactory create(Provider<ApiServices> apiMockProvider,
      Provider<ApiServices> apiProvider, Provider<DateFormatter> dateFormatterProvider) {
    return new AppModule_ProvideOrderRepositoryFactory(
        apiMockProvider, apiProvider, dateFormatterProvider);
  }

  public static OrderRepository provideOrderRepository(ApiServices apiMock, ApiServices api,
      DateFormatter dateFormatter) {
    // A null repository from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideOrderRepository(apiMock, api, dateFormatter));
  }
}
