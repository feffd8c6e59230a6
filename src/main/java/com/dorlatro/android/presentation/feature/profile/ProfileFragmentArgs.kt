/*
 * Carries the profile screen's one required argument, a UserData stored under the key "user",
 * between a typed value and a navigation Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write the value, and fromBundle and fromSavedStateHandle read it back, so
 * both sides must agree on that key. Each method first checks UserData's class for Parcelable or
 * Serializable and throws UnsupportedOperationException if it has neither. The readers also throw
 * IllegalArgumentException when the key is absent or holds null, so no default value exists.
 */
package com.dorlatro.android.presentation.feature.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorlatro.android.domain.UserData
import java.io.Serializable

data class ProfileFragmentArgs(
  val user: UserData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
      result.putParcelable("user", this.user as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
      result.putSerializable("user", this.user as Serializable)
    } else {
      // The check looks at the class, not the instance, so if UserData has neither interface every
      // call fails the same way.
      throw UnsupportedOperationException(UserData::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
      result.set("user", this.user as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
      result.set("user", this.user as Serializable)
    } else {
      throw UnsupportedOperationException(UserData::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
      // The Bundle needs the app's class loader to unmarshal the UserData class when get reads the
      // value.
      bundle.setClassLoader(ProfileFragmentArgs::class.java.getClassLoader())
      val __user : UserData?
      if (bundle.containsKey("user")) {
        if (Parcelable::class.java.isAssignableFrom(UserData::class.java) ||
            Serializable::class.java.isAssignableFrom(UserData::class.java)) {
          // A value of another type stored under "user" makes this cast throw ClassCastException.
          __user = bundle.get("user") as UserData?
        } else {
          throw UnsupportedOperationException(UserData::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key mapped to null gets its own error, separate from a missing key.
        if (__user == null) {
          throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      return ProfileFragmentArgs(__user)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileFragmentArgs {
      val __user : UserData?
      if (savedStateHandle.contains("user")) {
        if (Parcelable::class.java.isAssignableFrom(UserData::class.java) ||
            Serializable::class.java.isAssignableFrom(UserData::class.java)) {
          // Reads the stored object under the same "user" key that toSavedStateHandle writes.
          __user = savedStateHandle.get<UserData?>("user")
        } else {
          throw UnsupportedOperationException(UserData::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__user == null) {
          throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      return ProfileFragmentArgs(__user)
    }
  }
}
