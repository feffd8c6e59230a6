/*
 * Watches the view model's VPN-active flow and shows a one-off notification advising to turn the
 * VPN off each time the value switches to true. The last value is kept on the fragment so that
 * repeated values stay silent.
 */
package com.dorlatro.android.presentation.feature.home

import com.dorlatro.android.R
import com.dorlatro.android.presentation.extension.showNotification
import com.dorlatro.android.presentation.model.NotificationModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class HomeFragmentObserveIsVPNActiveState(private val fragment: HomeFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.homeViewModel.isVPNActiveState.collectLatest {
            // Notify only when the VPN becomes active, not on repeated active values
            if (it && fragment.previousVpnActiveState != it)
                showNotification(fragment.requireView(),
                    NotificationModel(
                        fragment.requireContext().getString(R.string.vpn_is_active),
                        fragment.requireContext().getString(R.string.turn_off_vpn_for_better_performance),
                        R.drawable.icon_vpn
                    )
                )

            // This is updated for every value, so the sequence false, true, true, false, true
            // notifies twice.
            fragment.previousVpnActiveState = it
        }
    }
}
