/*
 * Builds the NavDirections for the three navigation actions that leave the map coupons screen. The
 * actions to the coupons tab and coupons grid screens take no arguments and use
 * ActionOnlyNavDirections with only an action id. The action to the informing dialog wraps an
 * InformingDialogArguments value in a private data class, which puts it into a Bundle under
 * "param" each time its arguments are read.
 */
package com.dorlatro.android.presentation.feature.mapcoupons

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlatro.android.R
import com.dorlatro.android.presentation.feature.informing.InformingDialogFragment.InformingDialogArguments
import java.io.Serializable

/**
 * The private constructor means the companion factory functions are the only way to get
 * directions.
 */
class MapCouponsFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal param values are equal.
   */
  private data class ActionMapCouponsFragmentToInformingDialogFragment(
    val param: InformingDialogArguments
  ) : NavDirections {
    override val actionId: Int = R.id.action_mapCouponsFragment_to_informingDialogFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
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

  companion object {
    fun actionMapCouponsFragmentToCouponsTabFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mapCouponsFragment_to_couponsTabFragment)

    /**
     * Returns the private type as plain NavDirections, so callers can reach it only through this
     * factory.
     */
    fun actionMapCouponsFragmentToInformingDialogFragment(param: 
        InformingDialogArguments): NavDirections =
        ActionMapCouponsFragmentToInformingDialogFragment(param)

    fun actionMapCouponsFragmentToCouponsGridFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mapCouponsFragment_to_couponsGridFragment)
  }
}
