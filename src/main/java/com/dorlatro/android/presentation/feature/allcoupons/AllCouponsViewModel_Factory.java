/*
 * Builds an AllCouponsViewModel from a coupon repository, a place repository and a location
 * manager. create() and the public constructor only store the three providers. get() resolves them
 * in turn and passes the results to newInstance, which calls the constructor.
 */
package com.dorlatro.android.presentation.feature.allcoupons;

import com.dorlatro.android.data.repository.CouponRepository;
import com.dorlatro.android.data.repository.PlaceRepository;
import com.dorlatro.android.presentation.feature.location.LocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllCouponsViewModel_Factory implements Factory<AllCouponsViewModel> {
  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<PlaceRepository> placeRepositoryProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public AllCouponsViewModel_Factory(Provider<CouponRepository> couponRepositoryProvider,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.placeRepositoryProvider = placeRepositoryProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public AllCouponsViewModel get() {
    // A fresh view model is constructed on each call. Arguments are resolved and passed in
    // constructor order: coupons, then places, then location.
    return newInstance(couponRepositoryProvider.get(), placeRepositoryProvider.get(), locationManagerProvider.get());
  }

  public static AllCouponsViewModel_Factory create(
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new AllCouponsViewModel_Factory(couponRepositoryProvider, placeRepositoryProvider, locationManagerProvider);
  }

  /**
   * Static so that a caller already holding the three dependencies can build the view model
   * without any providers. It adds no checks of its own.
   */
  public static AllCouponsViewModel newInstance(CouponRepository couponRepository,
      PlaceRepository placeRepository, LocationManager locationManager) {
    return new AllCouponsViewModel(couponRepository, placeRepository, locationManager);
  }
}
