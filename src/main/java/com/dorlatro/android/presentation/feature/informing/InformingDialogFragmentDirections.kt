/*
 * Builds the navigation actions that lead from the informing dialog to the QR dialog and to the
 * map coupons screen. Each companion function wraps its argument object in a private data class.
 * That class supplies the navigation resource id and, on every read of arguments, a new Bundle
 * holding the object under the key "param". The private constructor leaves the companion functions
 * as the only way to get these actions.
 */
package com.dorlatro.android.presentation.feature.informing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorlatro.android.R
import com.dorlatro.android.presentation.feature.mapcoupons.MapCouponsFragment.MapCouponsArguments
import com.dorlatro.android.presentation.feature.qr.QrDialogFragment.QrDialogArguments
import java.io.Serializable

class InformingDialogFragmentDirections private constructor() {
  companion object {
    public fun actionInformingDialogFragmentToQrDialogFragment(
      param: QrDialogArguments,
    ): NavDirections = ActionInformingDialogFragmentToQrDialogFragment(param)

    public fun actionInformingDialogFragmentToMapCouponsFragment(
      param: MapCouponsArguments,
    ): NavDirections = ActionInformingDialogFragmentToMapCouponsFragment(param)
  }

  private data class ActionInformingDialogFragmentToQrDialogFragment(
    val param: QrDialogArguments,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_informingDialogFragment_to_qrDialogFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared argument class, not on the runtime value, so the
        // branch is fixed per type. Parcelable is tried first, so a class that implements both is
        // stored as Parcelable. If neither applies, reading arguments throws instead of returning
        // a Bundle.
        if (Parcelable::class.java.isAssignableFrom(QrDialogArguments::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QrDialogArguments::class.java)) {
          result.putSerializable("param", this.param as java.io.Serializable)
        } else {
          throw UnsupportedOperationException(QrDialogArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionInformingDialogFragmentToMapCouponsFragment(
    val param: MapCouponsArguments,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_informingDialogFragment_to_mapCouponsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same order and failure rule as the QR action, here applied to
        // MapCouponsArguments.
        if (Parcelable::class.java.isAssignableFrom(MapCouponsArguments::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MapCouponsArguments::class.java)) {
          result.putSerializable("param", this.param as java.io.Serializable)
        } else {
          throw UnsupportedOperationException(MapCouponsArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
