/*
 * Builds the two navigation actions out of the sms-code screen: one to home with no arguments, and
 * one to registration that carries the phone number along.
 */
package com.dorlatro.android.presentation.feature.smscode

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlatro.android.R

class SmsCodeFragmentDirections private constructor() {
  private data class ActionSmsCodeFragmentToRegistrationFragment(
    val phone: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_smsCodeFragment_to_registrationFragment

    /**
     * Built anew on each read; its "phone" key is the one RegistrationFragmentArgs.fromBundle
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        return result
      }
  }

  companion object {
    fun actionSmsCodeFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_smsCodeFragment_to_homeFragment)

    /**
     * Callers see only NavDirections; the data class behind it stays private.
     */
    fun actionSmsCodeFragmentToRegistrationFragment(phone: String): NavDirections =
        ActionSmsCodeFragmentToRegistrationFragment(phone)
  }
}
