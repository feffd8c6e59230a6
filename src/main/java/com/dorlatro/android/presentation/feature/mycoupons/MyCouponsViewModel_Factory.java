/*
 * Creates MyCouponsViewModel instances. get() fetches an OrderRepository and a DateFormatter from
 * the stored providers and passes them to newInstance, which invokes the constructor. create
 * builds the factory from the two providers, so a component can keep it and produce view models on
 * demand.
 */
package com.dorlatro.android.presentation.feature.mycoupons;

import com.dorlatro.android.data.repository.OrderRepository;
import com.dorlatro.android.presentation.util.formatter.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCouponsViewModel_Factory implements Factory<MyCouponsViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public MyCouponsViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public MyCouponsViewModel get() {
    // Both providers are resolved on every call, so whether two view models share a repository or
    // formatter depends on how those bindings are scoped.
    return newInstance(orderRepositoryProvider.get(), dateFormatterProvider.get());
  }

  public static MyCouponsViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new MyCouponsViewModel_Factory(orderRepositoryProvider, dateFormatterProvider);
  }

  /**
   * Static, so a caller holding both dependencies can construct the view model without a factory.
   */
  public static MyCouponsViewModel newInstance(OrderRepository orderRepository,
      DateFormatter dateFormatter) {
    return new MyCouponsViewModel(orderRepository, dateFormatter);
  }
}
