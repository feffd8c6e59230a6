package com.dorlatro.android.presentation.feature.friendinvitation;

import dagger.internal.Factory;

/**
 * Stateless, so one shared instance serves all callers.
 */
public final class FriendInvitationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FriendInvitationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FriendInvitationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only on the first create(), which makes creation lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final FriendInvitationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FriendInvitationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
