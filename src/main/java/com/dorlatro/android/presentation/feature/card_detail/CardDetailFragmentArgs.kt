/*
 * Converts the card detail screen's single required user argument between a Bundle or
 * SavedStateHandle and a typed object. When writing, the code decides between Parcelable and
 * Serializable by checking UserData's class rather than the instance, and throws
 * UnsupportedOperationException if the class is neither. When reading, either form is accepted,
 * and IllegalArgumentException is thrown if the key is missing or holds null. All four methods use
 * the key "user", so writers and readers must agree on it.
 */
package com.dorlatro.android.presentation.feature.card_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorlatro.android.domain.UserData
import java.io.Serializable

data class CardDetailFragmentArgs(
    val user: UserData
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is always stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
            result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
            result.putSerializable("user", this.user as Serializable)
        } else {
            throw UnsupportedOperationException(UserData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
            result.set("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
            result.set("user", this.user as Serializable)
        } else {
            throw UnsupportedOperationException(UserData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardDetailFragmentArgs {
            // Sets the app's class loader so the stored Parcelable or Serializable UserData can be
            // rebuilt from the bundle.
            bundle.classLoader = CardDetailFragmentArgs::class.java.classLoader
            val __user : UserData?
            if (bundle.containsKey("user")) {
                if (Parcelable::class.java.isAssignableFrom(UserData::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserData::class.java)) {
                    // bundle.get returns whatever was stored under the key, so a non-null value of
                    // another type fails this cast with ClassCastException.
                    __user = bundle.get("user") as UserData?
                } else {
                    throw UnsupportedOperationException(UserData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just as a missing key is, though with a
                // different message.
                if (__user == null) {
                    throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            return CardDetailFragmentArgs(__user)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardDetailFragmentArgs {
            // Applies the same checks and errors as fromBundle, but reads the value with a typed
            // get instead of a cast, and sets no class loader.
            val __user : UserData?
            if (savedStateHandle.contains("user")) {
                if (Parcelable::class.java.isAssignableFrom(UserData::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserData::class.java)) {
                    __user = savedStateHandle.get<UserData?>("user")
                } else {
                    throw UnsupportedOperationException(UserData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__user == null) {
                    throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            return CardDetailFragmentArgs(__user)
        }
    }
}
