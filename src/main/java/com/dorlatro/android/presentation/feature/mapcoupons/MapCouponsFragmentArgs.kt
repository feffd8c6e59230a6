/*
 * Holds the one required navigation argument, a MapCouponsArguments value kept under the key
 * "param", and moves it into and out of a Bundle or a SavedStateHandle. The writers, toBundle and
 * toSavedStateHandle, pick how to store the value by checking at runtime whether the class is
 * Parcelable or Serializable. The readers in the companion use the same key and reject a missing
 * or null value, so any instance they return always holds a non-null param. The checks depend only
 * on the class, so their outcome is the same on every call.
 */
package com.dorlatro.android.presentation.feature.mapcoupons

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorlatro.android.presentation.feature.mapcoupons.MapCouponsFragment.MapCouponsArguments
import java.io.Serializable

data class MapCouponsFragmentArgs(
  val param: MapCouponsArguments
) : NavArgs {
  /**
   * Parcelable is tested before Serializable, so a type that implements both is stored with
   * putParcelable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(MapCouponsArguments::class.java)) {
      result.putParcelable("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MapCouponsArguments::class.java)) {
      result.putSerializable("param", this.param as Serializable)
    } else {
      // Reached only when the class implements neither interface; no Bundle is returned then.
      throw UnsupportedOperationException(MapCouponsArguments::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MapCouponsArguments::class.java)) {
      // SavedStateHandle.set takes the value under the same "param" key that fromSavedStateHandle
      // reads back.
      result.set("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MapCouponsArguments::class.java)) {
      result.set("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(MapCouponsArguments::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MapCouponsFragmentArgs {
      // Sets this class's loader on the Bundle so the app's own MapCouponsArguments class can be
      // found when the value is read back.
      bundle.setClassLoader(MapCouponsFragmentArgs::class.java.classLoader)
      val __param : MapCouponsArguments?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(MapCouponsArguments::class.java) ||
            Serializable::class.java.isAssignableFrom(MapCouponsArguments::class.java)) {
          // Both writer branches store the same object, so one cast back to MapCouponsArguments
          // covers either stored form.
          __param = bundle.get("param") as MapCouponsArguments?
        } else {
          throw UnsupportedOperationException(MapCouponsArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected here, separately from a missing
        // key.
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a Bundle without "param" always fails instead of giving
        // an empty value.
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return MapCouponsFragmentArgs(__param)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MapCouponsFragmentArgs {
      val __param : MapCouponsArguments?
      if (savedStateHandle.contains("param")) {
        if (Parcelable::class.java.isAssignableFrom(MapCouponsArguments::class.java) ||
            Serializable::class.java.isAssignableFrom(MapCouponsArguments::class.java)) {
          // Reads with the same "param" key that toSavedStateHandle writes.
          __param = savedStateHandle.get<MapCouponsArguments?>("param")
        } else {
          throw UnsupportedOperationException(MapCouponsArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As in fromBundle, a null stored under "param" is rejected.
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return MapCouponsFragmentArgs(__param)
    }
  }
}
