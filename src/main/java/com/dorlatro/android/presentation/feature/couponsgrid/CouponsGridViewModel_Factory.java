/*
 * Builds CouponsGridViewModel instances for Dagger from a stored CouponRepository provider.
 */
package com.dorlatro.android.presentation.feature.couponsgrid;

import com.dorlatro.android.data.repository.CouponRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponsGridViewModel_Factory implements Factory<CouponsGridViewModel> {
  private final Provider<CouponRepository> couponRepositoryProvider;

  public CouponsGridViewModel_Factory(Provider<CouponRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  /**
   * Resolves the repository afresh on every call and returns a new view model; newInstance does
   * the same construction for callers that already hold a repository.
   */
  @Override
  public CouponsGridViewModel get() {
    return newInstance(couponRepositoryProvider.get());
  }

  public static CouponsGridViewModel_Factory create(
      Provider<CouponRepository> couponRepositoryProvider) {
    return new CouponsGridViewModel_Factory(couponRepositoryProvider);
  }

  public static CouponsGridViewModel newInstance(CouponRepository couponRepository) {
    return new CouponsGridViewModel(couponRepository);
  }
}
