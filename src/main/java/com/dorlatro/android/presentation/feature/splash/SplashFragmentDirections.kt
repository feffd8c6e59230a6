/*
 * Builds the argument-free navigation action from splash to home, and the private constructor
 * leaves only the companion factory.
 */
package com.dorlatro.android.presentation.feature.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlatro.android.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment)
  }
}
