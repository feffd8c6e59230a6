/*
 * Builds NavDirections objects for two navigation actions, each carrying one argument under the
 * key "param". The outer constructor and both direction classes are private, so the companion
 * factories are the only way to obtain them from outside. Each direction pairs a fixed action id
 * from R.id with an arguments Bundle that is built anew on every read of the property. That Bundle
 * stores the argument as Parcelable or Serializable, depending on what its class implements.
 */
package com.dorlatro.android.presentation.feature.coupondetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorlatro.android.R
import com.dorlatro.android.presentation.feature.informing.InformingDialogFragment.InformingDialogArguments
import com.dorlatro.android.presentation.feature.mapcoupons.MapCouponsFragment.MapCouponsArguments
import java.io.Serializable

class CouponDetailsFragmentDirections private constructor() {
    private data class ActionMapCouponsFragmentToInformingDialogFragment(
        val param: InformingDialogArguments
    ) : NavDirections {
        /**
         * This object holds only the action id and the argument; the id is resolved against the
         * navigation graph when navigating.
         */
        override val actionId: Int = R.id.action_mapCouponsFragment_to_informingDialogFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable wins when InformingDialogArguments implements both interfaces; the
            // exception for neither is thrown only when arguments is read, not at construction.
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
    }

    /**
     * Being a data class, two instances with equal param compare equal and share a hash code.
     */
    private data class ActionCouponDetailsFragmentToMapCouponsFragment(
        val param: MapCouponsArguments
    ) : NavDirections {
        override val actionId: Int = R.id.action_couponDetailsFragment_to_mapCouponsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Chooses the storage form the same way as the other direction, with
            // MapCouponsArguments in place of InformingDialogArguments.
            if (Parcelable::class.java.isAssignableFrom(MapCouponsArguments::class.java)) {
                result.putParcelable("param", this.param as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MapCouponsArguments::class.java)) {
                result.putSerializable("param", this.param as Serializable)
            } else {
                throw UnsupportedOperationException(MapCouponsArguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * Returns the private type as plain NavDirections, so callers depend only on the
         * interface.
         */
        fun actionMapCouponsFragmentToInformingDialogFragment(param: InformingDialogArguments):
                NavDirections = ActionMapCouponsFragmentToInformingDialogFragment(param)

        fun actionCouponDetailsFragmentToMapCouponsFragment(param: MapCouponsArguments):
                NavDirections = ActionCouponDetailsFragmentToMapCouponsFragment(param)
    }
}
