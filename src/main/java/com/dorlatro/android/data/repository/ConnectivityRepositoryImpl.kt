/*
 * Turns ConnectivityManager's default-network callbacks into a Flow of VPN on and off values. Each
 * collection first sends the current state, then registers a callback for later changes. It
 * unregisters that callback when collection stops, and distinctUntilChanged drops repeated values,
 * so unrelated capability updates emit nothing new.
 */
package com.dorlatro.android.data.repository

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf

/**
 * Without a ConnectivityManager no VPN can be seen, so the flow only reports false.
 */
class ConnectivityRepositoryImpl(
    private val connectivityManager: ConnectivityManager?
) : ConnectivityRepository {

    override fun isVpnActiveFlow(): Flow<Boolean> {
        val manager = connectivityManager ?: return flowOf(false)
        return callbackFlow {
            // While a VPN is up it is the default network, so its capabilities carry TRANSPORT_VPN.
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    trySend(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                }

                override fun onLost(network: Network) {
                    // Losing the default network reports false until a later capabilities change
                    // says otherwise.
                    trySend(false)
                }
            }
            // The first value is read from the active network before any callback arrives, so a
            // collector sees a state at once. A missing network or missing capabilities counts as
            // false.
            trySend(
                manager.getNetworkCapabilities(manager.activeNetwork)
                    ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
            )
            manager.registerDefaultNetworkCallback(callback)
            // awaitClose keeps the producer open until the collector cancels, then removes the
            // callback so the manager stops delivering to a finished flow.
            awaitClose { manager.unregisterNetworkCallback(callback) }
        }.distinctUntilChanged()
    }
}
