/*
 * Builds a MapCouponsViewModel from six dependencies: place, coupon and order repositories, a
 * LocationManager, a SavedStateHandle and a DateFormatter. The factory stores one Provider for
 * each. On every get call it resolves all six and passes them to newInstance, which is the only
 * place the constructor is called. create and the public constructor both take the same six
 * providers in the same order.
 */
package com.dorlatro.android.presentation.feature.mapcoupons;

import androidx.lifecycle.SavedStateHandle;

import com.dorlatro.android.data.repository.CouponRepository;
import com.dorlatro.android.data.repository.OrderRepository;
import com.dorlatro.android.data.repository.PlaceRepository;
import com.dorlatro.android.presentation.feature.location.LocationManager;
import com.dorlatro.android.presentation.util.formatter.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapCouponsViewModel_Factory implements Factory<MapCouponsViewModel> {
  private final Provider<PlaceRepository> placeRepositoryProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * The SavedStateHandle is not a singleton: it is resolved per get call, so each new view model
   * receives the handle current for that request.
   */
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public MapCouponsViewModel_Factory(Provider<PlaceRepository> placeRepositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.placeRepositoryProvider = placeRepositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.stateHandleProvider = stateHandleProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public MapCouponsViewModel get() {
    // Arguments are resolved left to right in constructor order. Each get builds a new view model;
    // this factory itself adds no caching.
    return newInstance(placeRepositoryProvider.get(), couponRepositoryProvider.get(), locationManagerProvider.get(), orderRepositoryProvider.get(), stateHandleProvider.get(), dateFormatterProvider.get());
  }

  public static MapCouponsViewModel_Factory create(
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new MapCouponsViewModel_Factory(placeRepositoryProvider, couponRepositoryProvider, locationManagerProvider, orderRepositoryProvider, stateHandleProvider, dateFormatterProvider);
  }

  /**
   * Argument order must match the MapCouponsViewModel constructor. Swapping two repositories of
   * different types fails to compile, but a reorder of same-typed parameters would not.
   */
  public static MapCouponsViewModel newInstance(PlaceRepository placeRepository,
      CouponRepository couponRepository, LocationManager locationManager,
      OrderRepository orderRepository, SavedStateHandle stateHandle, DateFormatter dateFormatter) {
    return new MapCouponsViewModel(placeRepository, couponRepository, locationManager, orderRepository, stateHandle, dateFormatter);
  }
}
