/*
 * Builds navigation directions from the coupons tab to five destinations: map, coupon details,
 * coupons grid, informing dialog and QR dialog. Callers use the companion factories, which return
 * NavDirections pairing an action id with an argument Bundle. Four factories wrap their single
 * argument in a private data class whose arguments getter stores it under the key "param", so each
 * target destination must read that same key. The grid action carries no argument.
 */
package com.dorlatro.android.presentation.feature.couponstab

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlatro.android.R
import com.dorlatro.android.domain.coupons.CouponModel
import com.dorlatro.android.presentation.feature.informing.InformingDialogFragment
import com.dorlatro.android.presentation.feature.mapcoupons.MapCouponsFragment
import com.dorlatro.android.presentation.feature.qr.QrDialogFragment
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way in, and no instance of
 * this class is ever needed.
 */
class CouponsTabFragmentDirections private constructor() {
  /**
   * Because this is a data class, two directions holding equal arguments compare equal and share a
   * hash code.
   */
  private data class ActionCouponsTabFragmentToMapCouponsFragment(
    val param: MapCouponsFragment.MapCouponsArguments
  ) : NavDirections {
    override val actionId: Int = R.id.action_couponsTabFragment_to_mapCouponsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tested first, so an argument type that implements both interfaces is stored
      // with putParcelable rather than putSerializable.
      if (Parcelable::class.java.isAssignableFrom(MapCouponsFragment.MapCouponsArguments::class.java)) {
        result.putParcelable("param", this.param as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MapCouponsFragment.MapCouponsArguments::class.java)) {
        result.putSerializable("param", this.param as Serializable)
      } else {
        // The exception is thrown when arguments are read, not when the factory creates the
        // directions object.
        throw UnsupportedOperationException(MapCouponsFragment.MapCouponsArguments::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionCouponsTabFragmentToCouponDetailsFragment(
    val param: CouponModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_couponsTabFragment_to_couponDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The same Parcelable-then-Serializable choice applies here under the key "param", and the
      // interfaces CouponModel implements decide which put method runs.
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

  private data class ActionCouponsTabFragmentToInformingDialogFragment(
    val param: InformingDialogFragment.InformingDialogArguments
  ) : NavDirections {
    /**
     * The action id is resolved against the current destination's actions in the navigation graph
     * when these directions are passed to navigate.
     */
    override val actionId: Int = R.id.action_couponsTabFragment_to_informingDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(InformingDialogFragment.InformingDialogArguments::class.java)) {
        result.putParcelable("param", this.param as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(InformingDialogFragment.InformingDialogArguments::class.java)) {
        result.putSerializable("param", this.param as Serializable)
      } else {
        throw UnsupportedOperationException(InformingDialogFragment.InformingDialogArguments::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionCouponsTabFragmentToQrDialogFragment(
    val param: QrDialogFragment.QrDialogArguments
  ) : NavDirections {
    override val actionId: Int = R.id.action_couponsTabFragment_to_qrDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(QrDialogFragment.QrDialogArguments::class.java)) {
        result.putParcelable("param", this.param as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(QrDialogFragment.QrDialogArguments::class.java)) {
        result.putSerializable("param", this.param as Serializable)
      } else {
        throw UnsupportedOperationException(QrDialogFragment.QrDialogArguments::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionCouponsTabFragmentToMapCouponsFragment(param: MapCouponsFragment.MapCouponsArguments):
        NavDirections = ActionCouponsTabFragmentToMapCouponsFragment(param)

    fun actionCouponsTabFragmentToCouponDetailsFragment(param: CouponModel): NavDirections =
        ActionCouponsTabFragmentToCouponDetailsFragment(param)

    /**
     * ActionOnlyNavDirections carries just the action id with an empty arguments Bundle, since
     * this action takes no parameter.
     */
    fun actionCouponsTabFragmentToCouponsGridFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_couponsTabFragment_to_couponsGridFragment)

    fun actionCouponsTabFragmentToInformingDialogFragment(param:
        InformingDialogFragment.InformingDialogArguments): NavDirections =
        ActionCouponsTabFragmentToInformingDialogFragment(param)

    /**
     * Like the other factories, this only stores the argument, and the argument is turned into a
     * Bundle later, in the arguments getter.
     */
    fun actionCouponsTabFragmentToQrDialogFragment(param: QrDialogFragment.QrDialogArguments):
        NavDirections = ActionCouponsTabFragmentToQrDialogFragment(param)
  }
}
