/*
 * Carries the one required QrDialogArguments value for the QR dialog and converts it to and from a
 * Bundle or a SavedStateHandle under the key "param". The writers check at run time whether the
 * type is Parcelable or Serializable and store it that way; because QrDialogArguments is
 * Parcelable, the Parcelable branch is the one taken. The readers need the key present and holding
 * a non-null value, and throw IllegalArgumentException otherwise. toBundle pairs with fromBundle
 * and toSavedStateHandle with fromSavedStateHandle.
 */
package com.dorlatro.android.presentation.feature.qr

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorlatro.android.presentation.feature.qr.QrDialogFragment.QrDialogArguments

import java.io.Serializable

public data class QrDialogFragmentArgs(
  public val param: QrDialogArguments,
) : NavArgs {
  @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(QrDialogArguments::class.java)) {
      result.putParcelable("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(QrDialogArguments::class.java)) {
      result.putSerializable("param", this.param as Serializable)
    } else {
      // Reached only if the argument type implements neither interface.
      throw UnsupportedOperationException(QrDialogArguments::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(QrDialogArguments::class.java)) {
      result.set("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(QrDialogArguments::class.java)) {
      result.set("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(QrDialogArguments::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): QrDialogFragmentArgs {
      // Uses this class's loader so unparceling can resolve the app's QrDialogArguments class.
      bundle.classLoader = QrDialogFragmentArgs::class.java.classLoader
      val __param : QrDialogArguments?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(QrDialogArguments::class.java) ||
            Serializable::class.java.isAssignableFrom(QrDialogArguments::class.java)) {
          // bundle.get is deprecated, hence the suppression; the nullable cast lets a stored null
          // reach the check below.
          __param = bundle.get("param") as QrDialogArguments?
        } else {
          throw UnsupportedOperationException(QrDialogArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key.
        if (__param == null) {
          throw IllegalArgumentException(
              "Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default value, so a missing key is an error.
        throw IllegalArgumentException(
            "Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return QrDialogFragmentArgs(__param)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QrDialogFragmentArgs {
      val __param : QrDialogArguments?
      if (savedStateHandle.contains("param")) {
        if (Parcelable::class.java.isAssignableFrom(QrDialogArguments::class.java) ||
            Serializable::class.java.isAssignableFrom(QrDialogArguments::class.java)) {
          // The declared type of __param fixes the type the handle's get returns.
          __param = savedStateHandle["param"]
        } else {
          throw UnsupportedOperationException(QrDialogArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          throw IllegalArgumentException(
              "Argument \"param\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return QrDialogFragmentArgs(__param)
    }
  }
}
