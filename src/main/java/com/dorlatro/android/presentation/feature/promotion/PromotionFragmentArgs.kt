/*
 * Carries the promotion screen's one required argument, a Promotions value stored under the key
 * "promotions", to and from a navigation Bundle or a SavedStateHandle. The two writers pick the
 * storage form by checking Promotions' class at runtime, and the two readers run the same check
 * before casting. A missing key, a null value, or a class that is neither Parcelable nor
 * Serializable makes every reader throw, because the argument has no default. PromotionFragment
 * gets this value through navArgs, which reads it from the fragment's arguments Bundle.
 */
package com.dorlatro.android.presentation.feature.promotion

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorlatro.android.data.model.Promotions
import java.io.Serializable

data class PromotionFragmentArgs(
  val promotions: Promotions
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable wins over Serializable when Promotions implements both, so a Promotions that is
    // both is written as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Promotions::class.java)) {
      result.putParcelable("promotions", this.promotions as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Promotions::class.java)) {
      result.putSerializable("promotions", this.promotions as Serializable)
    } else {
      // Only reached when Promotions implements neither interface; the class check gives the same
      // result on every call.
      throw UnsupportedOperationException(Promotions::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Promotions::class.java)) {
      result.set("promotions", this.promotions as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Promotions::class.java)) {
      result.set("promotions", this.promotions as Serializable)
    } else {
      throw UnsupportedOperationException(Promotions::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PromotionFragmentArgs {
      // Sets the class loader first so the Bundle can unmarshal Promotions when get reads the
      // value.
      bundle.setClassLoader(PromotionFragmentArgs::class.java.getClassLoader())
      val __promotions : Promotions?
      if (bundle.containsKey("promotions")) {
        if (Parcelable::class.java.isAssignableFrom(Promotions::class.java) ||
            Serializable::class.java.isAssignableFrom(Promotions::class.java)) {
          // If the stored value is not a Promotions, this cast throws ClassCastException instead
          // of returning null.
          __promotions = bundle.get("promotions") as Promotions?
        } else {
          throw UnsupportedOperationException(Promotions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected here, separately from the missing-key case below.
        if (__promotions == null) {
          throw IllegalArgumentException("Argument \"promotions\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The key is required: a Bundle without "promotions" cannot produce an instance.
        throw IllegalArgumentException("Required argument \"promotions\" is missing and does not have an android:defaultValue")
      }
      return PromotionFragmentArgs(__promotions)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromotionFragmentArgs {
      val __promotions : Promotions?
      if (savedStateHandle.contains("promotions")) {
        if (Parcelable::class.java.isAssignableFrom(Promotions::class.java) ||
            Serializable::class.java.isAssignableFrom(Promotions::class.java)) {
          // Reads the same "promotions" key that toSavedStateHandle writes; no class loader step
          // is taken on this path.
          __promotions = savedStateHandle.get<Promotions?>("promotions")
        } else {
          throw UnsupportedOperationException(Promotions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As with fromBundle, a stored null is refused, so the property is always non-null.
        if (__promotions == null) {
          throw IllegalArgumentException("Argument \"promotions\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"promotions\" is missing and does not have an android:defaultValue")
      }
      return PromotionFragmentArgs(__promotions)
    }
  }
}
