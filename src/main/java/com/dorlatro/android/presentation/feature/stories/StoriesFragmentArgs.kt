/*
 * Carries the start position and the Stories list for StoriesFragment and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "position" and "stories". Stories is written
 * as Parcelable if its class implements that, otherwise as Serializable, decided by reflection on
 * the class; if it implements neither, every method throws UnsupportedOperationException. Both
 * readers require both keys and a non-null stories value, and throw IllegalArgumentException
 * otherwise.
 */
package com.dorlatro.android.presentation.feature.stories

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorlatro.android.data.model.Stories
import java.io.Serializable

data class StoriesFragmentArgs(
  val position: Int,
  val stories: Stories
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("position", this.position)
    // Parcelable is tested first, so a class that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Stories::class.java)) {
      result.putParcelable("stories", this.stories as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Stories::class.java)) {
      result.putSerializable("stories", this.stories as Serializable)
    } else {
      throw UnsupportedOperationException(Stories::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("position", this.position)
    if (Parcelable::class.java.isAssignableFrom(Stories::class.java)) {
      result.set("stories", this.stories as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Stories::class.java)) {
      result.set("stories", this.stories as Serializable)
    } else {
      throw UnsupportedOperationException(Stories::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoriesFragmentArgs {
      // Lets the bundle unmarshal the Stories value with this app's class loader before it is
      // read.
      bundle.setClassLoader(StoriesFragmentArgs::class.java.classLoader)
      val __position : Int
      if (bundle.containsKey("position")) {
        // containsKey is checked first, because getInt returns 0 for an absent key and would hide
        // a missing argument.
        __position = bundle.getInt("position")
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      val __stories : Stories?
      if (bundle.containsKey("stories")) {
        if (Parcelable::class.java.isAssignableFrom(Stories::class.java) ||
            Serializable::class.java.isAssignableFrom(Stories::class.java)) {
          // A value of a different type under "stories" fails this cast with ClassCastException.
          __stories = bundle.get("stories") as Stories?
        } else {
          throw UnsupportedOperationException(Stories::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__stories == null) {
          throw IllegalArgumentException("Argument \"stories\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stories\" is missing and does not have an android:defaultValue")
      }
      return StoriesFragmentArgs(__position, __stories)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoriesFragmentArgs {
      val __position : Int?
      if (savedStateHandle.contains("position")) {
        // A SavedStateHandle can hold null under a present key, so position needs a null check
        // here, unlike the Bundle path.
        __position = savedStateHandle["position"]
        if (__position == null) {
          throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      val __stories : Stories?
      if (savedStateHandle.contains("stories")) {
        if (Parcelable::class.java.isAssignableFrom(Stories::class.java) ||
            Serializable::class.java.isAssignableFrom(Stories::class.java)) {
          // The generic get is an unchecked read; a mismatched type surfaces only where the value
          // is later used as Stories.
          __stories = savedStateHandle["stories"]
        } else {
          throw UnsupportedOperationException(Stories::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__stories == null) {
          throw IllegalArgumentException("Argument \"stories\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stories\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null here, since every null or missing path has already
      // thrown.
      return StoriesFragmentArgs(__position, __stories)
    }
  }
}
