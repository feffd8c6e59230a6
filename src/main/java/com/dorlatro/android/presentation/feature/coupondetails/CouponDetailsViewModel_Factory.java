/*
 * Builds a CouponDetailsViewModel from a place repository and a SavedStateHandle. Both providers
 * are resolved each time get() runs and passed to newInstance, which calls the constructor.
 */
package com.dorlatro.android.presentation.feature.coupondetails;

import androidx.lifecycle.SavedStateHandle;

import com.dorlatro.android.data.repository.PlaceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponDetailsViewModel_Factory implements Factory<CouponDetailsViewModel> {
  private final Provider<PlaceRepository> placeRepositoryProvider;

  private final Provider<SavedStateHandle> stateHandleProvider;

  public CouponDetailsViewModel_Factory(Provider<PlaceRepository> placeRepositoryProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    this.placeRepositoryProvider = placeRepositoryProvider;
    this.stateHandleProvider = stateHandleProvider;
  }

  @Override
  public CouponDetailsViewModel get() {
    // The place repository is resolved before the state handle. Each call makes a new view model
    // holding whichever SavedStateHandle the handle provider yields at that moment.
    return newInstance(placeRepositoryProvider.get(), stateHandleProvider.get());
  }

  public static CouponDetailsViewModel_Factory create(
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    return new CouponDetailsViewModel_Factory(placeRepositoryProvider, stateHandleProvider);
  }

  public static CouponDetailsViewModel newInstance(PlaceRepository placeRepository,
      SavedStateHandle stateHandle) {
    // Static, for callers that already hold both arguments. No null checks are made here.
    return new CouponDetailsViewModel(placeRepository, stateHandle);
  }
}
