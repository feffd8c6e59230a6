/*
 * Holds the dialog's single required argument and converts it to and from a `Bundle` or a
 * `SavedStateHandle`, always under the key `"param"`. Each conversion checks at runtime whether
 * `InformingDialogArguments` is `Parcelable` or `Serializable` and picks the matching storage
 * call. Because the class is `@Parcelize` `Parcelable`, the `Parcelable` branch is the one taken.
 * Reading the argument back fails with `IllegalArgumentException` when the key is absent or holds
 * null, so a dialog can never start without its content.
 */
package com.dorlatro.android.presentation.feature.informing

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorlatro.android.presentation.feature.informing.InformingDialogFragment.InformingDialogArguments
import java.io.Serializable

/**
 * `param` is non-null, and the fragment reads it lazily through `navArgs()`.
 */
data class InformingDialogFragmentArgs(
  val param: InformingDialogArguments
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // `InformingDialogArguments` implements `Parcelable`, so this branch stores it with
    // `putParcelable`.
    if (Parcelable::class.java.isAssignableFrom(InformingDialogArguments::class.java)) {
      result.putParcelable("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InformingDialogArguments::class.java)) {
      result.putSerializable("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(InformingDialogArguments::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Mirrors `toBundle` but writes into a new `SavedStateHandle`, using the same key that
    // `fromSavedStateHandle` reads.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(InformingDialogArguments::class.java)) {
      result.set("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InformingDialogArguments::class.java)) {
      result.set("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(InformingDialogArguments::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InformingDialogFragmentArgs {
      // The class loader is set so that the parcelled `InformingDialogArguments` can be resolved
      // when `get` unmarshals it.
      bundle.setClassLoader(InformingDialogFragmentArgs::class.java.classLoader)
      val __param : InformingDialogArguments?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(InformingDialogArguments::class.java) ||
            Serializable::class.java.isAssignableFrom(InformingDialogArguments::class.java)) {
          // The cast is to a nullable type, so a stored null passes the cast and is rejected by
          // the explicit check below.
          __param = bundle.get("param") as InformingDialogArguments?
        } else {
          throw UnsupportedOperationException(InformingDialogArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default value exists, so a missing key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return InformingDialogFragmentArgs(__param)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InformingDialogFragmentArgs {
      val __param : InformingDialogArguments?
      if (savedStateHandle.contains("param")) {
        if (Parcelable::class.java.isAssignableFrom(InformingDialogArguments::class.java) ||
            Serializable::class.java.isAssignableFrom(InformingDialogArguments::class.java)) {
          // No class loader setup is done here, because the handle returns the object as stored.
          __param = savedStateHandle.get<InformingDialogArguments?>("param")
        } else {
          throw UnsupportedOperationException(InformingDialogArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          // A key that is present but holds null is rejected, just as in `fromBundle`.
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return InformingDialogFragmentArgs(__param)
    }
  }
}
