/*
 * Carries the single required product slug between screens, converting to and from a Bundle or a
 * SavedStateHandle under the key "slug". Both readers throw IllegalArgumentException for a missing
 * key or a null value, so every instance they build holds a non-null slug. For example,
 * ProductFragmentArgs("shoe").toBundle() read back through fromBundle gives an equal instance.
 */
package com.dorlatro.android.presentation.feature.product

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductFragmentArgs(
  val slug: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("slug", this.slug)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("slug", this.slug)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductFragmentArgs {
      // The bundle's contents are unparcelled with this class's loader before any key is read.
      bundle.classLoader = ProductFragmentArgs::class.java.classLoader
      val __slug : String?
      if (bundle.containsKey("slug")) {
        __slug = bundle.getString("slug")
        // A key that is present but holds null gets its own error, separate from a missing key.
        if (__slug == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
      }
      return ProductFragmentArgs(__slug)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductFragmentArgs {
      val __slug : String?
      if (savedStateHandle.contains("slug")) {
        __slug = savedStateHandle["slug"]
        if (__slug == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
      }
      return ProductFragmentArgs(__slug)
    }
  }
}
