/*
 * Carries a single CouponModel under the key "param" into the coupon details screen through the
 * Navigation component's NavArgs contract. toBundle and toSavedStateHandle write that key, and
 * fromBundle and fromSavedStateHandle read it back, so each writer and its reader must agree on
 * it. Every method checks at run time whether CouponModel is Parcelable or Serializable and stores
 * or reads it that way, throwing UnsupportedOperationException when it is neither. The readers
 * also reject a missing key or a null value with IllegalArgumentException, because the property is
 * non-null.
 */
package com.dorlatro.android.presentation.feature.coupondetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorlatro.android.domain.coupons.CouponModel
import java.io.Serializable

data class CouponDetailsFragmentArgs(
    val param: CouponModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a model that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CouponModel::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CouponModel::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(CouponModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Makes the same choice as toBundle, so a handle built here reads back with
        // fromSavedStateHandle.
        if (Parcelable::class.java.isAssignableFrom(CouponModel::class.java)) {
            result.set("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CouponModel::class.java)) {
            result.set("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(CouponModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponDetailsFragmentArgs {
            // Set before reading so the Bundle can unparcel CouponModel with a class loader that
            // knows the app's classes.
            bundle.setClassLoader(CouponDetailsFragmentArgs::class.java.classLoader)
            val __param : CouponModel?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(CouponModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(CouponModel::class.java)) {
                    // Both storage forms are read back with a plain get and a cast, so a value of
                    // another type under the key throws ClassCastException.
                    __param = bundle.get("param") as CouponModel?
                } else {
                    throw UnsupportedOperationException(CouponModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is refused here, after the presence check
                // has passed.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return CouponDetailsFragmentArgs(__param)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CouponDetailsFragmentArgs {
            val __param : CouponModel?
            if (savedStateHandle.contains("param")) {
                if (Parcelable::class.java.isAssignableFrom(CouponModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(CouponModel::class.java)) {
                    __param = savedStateHandle.get<CouponModel?>("param")
                } else {
                    throw UnsupportedOperationException(CouponModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return CouponDetailsFragmentArgs(__param)
        }
    }
}
