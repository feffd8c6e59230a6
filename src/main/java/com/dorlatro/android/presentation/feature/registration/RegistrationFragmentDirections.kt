/*
 * Supplies the action from registration to home; it carries no arguments, only the action id from
 * R.
 */
package com.dorlatro.android.presentation.feature.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlatro.android.R

class RegistrationFragmentDirections private constructor() {
  companion object {
    fun actionRegistrationFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registrationFragment_to_homeFragment)
  }
}
