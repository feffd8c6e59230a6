/*
 * Carries the required invite code as a navigation argument, converting to and from a Bundle or a
 * SavedStateHandle under the key "inviteCode". Both readers throw IllegalArgumentException when
 * the key is missing or holds null, so a built instance always has a non-null code.
 */
package com.dorlatro.android.presentation.feature.friendinvitation

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FriendInvitationFragmentArgs(val inviteCode: String) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("inviteCode", this.inviteCode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("inviteCode", this.inviteCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FriendInvitationFragmentArgs {
      // Set before any read so the bundle unparcels its values with this class's loader.
      bundle.setClassLoader(FriendInvitationFragmentArgs::class.java.classLoader)
      // Declared without a value; each branch below either assigns it or throws.
      val __inviteCode : String?
      if (bundle.containsKey("inviteCode")) {
        __inviteCode = bundle.getString("inviteCode")
        // A present key holding null is rejected separately from a missing key, which gives each
        // case its own message.
        if (__inviteCode == null) {
          throw IllegalArgumentException("Argument \"inviteCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"inviteCode\" is missing and does not have an android:defaultValue")
      }
      return FriendInvitationFragmentArgs(__inviteCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FriendInvitationFragmentArgs {
      val __inviteCode : String?
      if (savedStateHandle.contains("inviteCode")) {
        // Untyped lookup; the declared String? type fixes what is read.
        __inviteCode = savedStateHandle["inviteCode"]
        if (__inviteCode == null) {
          throw IllegalArgumentException("Argument \"inviteCode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"inviteCode\" is missing and does not have an android:defaultValue")
      }
      return FriendInvitationFragmentArgs(__inviteCode)
    }
  }
}
