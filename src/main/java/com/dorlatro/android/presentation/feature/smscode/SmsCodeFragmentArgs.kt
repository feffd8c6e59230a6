/*
 * Reads and writes the sms-code screen's single phone argument, keyed "phone", in a Bundle or a
 * SavedStateHandle. Writing always stores the non-null phone. Reading fails with
 * IllegalArgumentException when the key is absent or holds null, so a valid instance always has a
 * phone.
 */
package com.dorlatro.android.presentation.feature.smscode

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SmsCodeFragmentArgs(
  val phone: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("phone", this.phone)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("phone", this.phone)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SmsCodeFragmentArgs {
      // Set before getString, so the bundle unparcels with the app's class loader.
      bundle.classLoader = SmsCodeFragmentArgs::class.java.classLoader
      val __phone : String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
        // This check separates a key passed as null from a key never passed, which the else branch
        // reports.
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      return SmsCodeFragmentArgs(__phone)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SmsCodeFragmentArgs {
      val __phone : String?
      if (savedStateHandle.contains("phone")) {
        // The value is read through the nullable type, so only the null check below guards it.
        __phone = savedStateHandle["phone"]
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      return SmsCodeFragmentArgs(__phone)
    }
  }
}
