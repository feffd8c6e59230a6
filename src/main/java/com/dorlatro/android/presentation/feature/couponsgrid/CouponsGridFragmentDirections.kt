/*
 * Builds the navigation request from the coupons grid to the coupon details screen. The companion
 * factory wraps a CouponModel in a private NavDirections. Its actionId names the navigation
 * action. Its arguments bundle holds the model under the key "param".
 */
package com.dorlatro.android.presentation.feature.couponsgrid

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorlatro.android.R
import com.dorlatro.android.domain.coupons.CouponModel
import java.io.Serializable

class CouponsGridFragmentDirections private constructor() {
  private data class ActionCouponsGridFragmentToCouponDetailsFragment(
    public val param: CouponModel,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_couponsGridFragment_to_couponDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Checks CouponModel's class each time arguments is read, trying Parcelable before
        // Serializable; a model implementing neither throws when the bundle is built, not when the
        // directions object is created.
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
  }

  public companion object {
    public fun actionCouponsGridFragmentToCouponDetailsFragment(param: CouponModel): NavDirections =
        ActionCouponsGridFragmentToCouponDetailsFragment(param)
  }
}
