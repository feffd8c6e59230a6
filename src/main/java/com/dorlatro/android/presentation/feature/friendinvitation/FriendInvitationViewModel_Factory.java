/*
 * Builds FriendInvitationViewModel instances from a stored SavedStateHandle provider.
 */
package com.dorlatro.android.presentation.feature.friendinvitation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendInvitationViewModel_Factory implements Factory<FriendInvitationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FriendInvitationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Each get reads the provider again, so every view model receives the handle supplied at that
   * time rather than one captured when the factory was made.
   */
  @Override
  public FriendInvitationViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static FriendInvitationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FriendInvitationViewModel_Factory(savedStateHandleProvider);
  }

  public static FriendInvitationViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new FriendInvitationViewModel(savedStateHandle);
  }
}
