/*
 * Exposes the one navigation action out of the card detail screen, to the loyalty program screen,
 * as NavDirections without arguments.
 */
package com.dorlatro.android.presentation.feature.card_detail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlatro.android.R

class CardDetailFragmentDirections private constructor() {
    companion object {
        fun actionCardDetailFragmentToLoyaltyProgramFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_cardDetailFragment_to_loyaltyProgramFragment)
    }
}
