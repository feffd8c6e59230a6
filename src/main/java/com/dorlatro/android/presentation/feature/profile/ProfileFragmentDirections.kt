/*
 * Offers the profile screen its single navigation action, to the home screen, as a NavDirections
 * with no arguments.
 */
package com.dorlatro.android.presentation.feature.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlatro.android.R

public class ProfileFragmentDirections private constructor() {
  public companion object {
    public fun actionProfileFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_homeFragment)
  }
}
