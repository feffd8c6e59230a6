/*
 * Builds the navigation actions that leave the phone screen: one carries the entered phone to the
 * SMS code screen, the other goes to the privacy policy screen with no arguments. The private
 * constructor leaves the companion factories as the only way to get them.
 */
package com.dorlatro.android.presentation.feature.phone

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlatro.android.R

class PhoneFragmentDirections private constructor() {
  private data class ActionPhoneFragmentToSmsCodeFragment(
    val phone: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_phoneFragment_to_smsCodeFragment

    /**
     * A new Bundle is built on each read, holding the number under the key "phone".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        return result
      }
  }

  companion object {
    fun actionPhoneFragmentToSmsCodeFragment(phone: String): NavDirections =
        ActionPhoneFragmentToSmsCodeFragment(phone)

    fun actionPhoneFragmentToPrivacyPolicyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_phoneFragment_to_privacyPolicyFragment)
  }
}
