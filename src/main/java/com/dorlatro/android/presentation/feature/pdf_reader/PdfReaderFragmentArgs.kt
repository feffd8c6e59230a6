/*
 * Carries one required url argument, converting it to and from a Bundle or SavedStateHandle under
 * the key "url". Both readers reject a missing key and a stored null alike with
 * IllegalArgumentException, so a built instance always holds a non-null url.
 */
package com.dorlatro.android.presentation.feature.pdf_reader

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PdfReaderFragmentArgs(
  val url: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("url", this.url)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PdfReaderFragmentArgs {
      // Set so the bundle unmarshals its contents with this app's class loader before any value is
      // read.
      bundle.classLoader = PdfReaderFragmentArgs::class.java.classLoader
      val __url : String?
      if (bundle.containsKey("url")) {
        // getString gives null for a stored null and for a non-string value alike, so both are
        // rejected below.
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return PdfReaderFragmentArgs(__url)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PdfReaderFragmentArgs {
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return PdfReaderFragmentArgs(__url)
    }
  }
}
