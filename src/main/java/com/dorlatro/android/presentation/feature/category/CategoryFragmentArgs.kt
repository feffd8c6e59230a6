/*
 * Converts the category screen's single required argument between a typed object and a Bundle or
 * SavedStateHandle. The write methods store the Categories value under the key "categories". They
 * choose Parcelable or Serializable by checking the Categories class at runtime. The read methods
 * take it back out and throw if the key is absent, the stored value is null, or the type is
 * neither form. All four methods must keep the same key string to stay compatible.
 */
package com.dorlatro.android.presentation.feature.category

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorlatro.android.data.model.Categories
import java.io.Serializable

data class CategoryFragmentArgs(
    val categories: Categories
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not the instance, so every call takes the same branch. A type
        // that implements both interfaces is always stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Categories::class.java)) {
            result.putParcelable("categories", this.categories as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Categories::class.java)) {
            result.putSerializable("categories", this.categories as Serializable)
        } else {
            throw UnsupportedOperationException(Categories::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Follows the same branch order as toBundle but fills a new SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Categories::class.java)) {
            result.set("categories", this.categories as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Categories::class.java)) {
            result.set("categories", this.categories as Serializable)
        } else {
            throw UnsupportedOperationException(Categories::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryFragmentArgs {
            // Setting the class loader lets a parcelled Categories be unmarshalled with the app's
            // own classes.
            bundle.classLoader = CategoryFragmentArgs::class.java.classLoader
            val __categories : Categories?
            if (bundle.containsKey("categories")) {
                if (Parcelable::class.java.isAssignableFrom(Categories::class.java) ||
                    Serializable::class.java.isAssignableFrom(Categories::class.java)) {
                    // One cast covers both storage forms, because either way the stored object is
                    // a Categories.
                    __categories = bundle.get("categories") as Categories?
                } else {
                    throw UnsupportedOperationException(Categories::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Having the key is not enough: a key stored with a null value is rejected here.
                if (__categories == null) {
                    throw IllegalArgumentException("Argument \"categories\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a missing key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"categories\" is missing and does not have an android:defaultValue")
            }
            return CategoryFragmentArgs(__categories)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CategoryFragmentArgs {
            // No class loader step is needed here because the handle holds the value object
            // directly.
            val __categories : Categories?
            if (savedStateHandle.contains("categories")) {
                if (Parcelable::class.java.isAssignableFrom(Categories::class.java) ||
                    Serializable::class.java.isAssignableFrom(Categories::class.java)) {
                    __categories = savedStateHandle.get<Categories?>("categories")
                } else {
                    throw UnsupportedOperationException(Categories::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__categories == null) {
                    throw IllegalArgumentException("Argument \"categories\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categories\" is missing and does not have an android:defaultValue")
            }
            return CategoryFragmentArgs(__categories)
        }
    }
}
