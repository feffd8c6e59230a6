/*
 * Exposes VPN state as a Flow, so callers observe changes instead of polling.
 */
package com.dorlatro.android.data.repository

import kotlinx.coroutines.flow.Flow

interface ConnectivityRepository {

  /**
   * Emits whether the device's current network runs through a VPN, and again on every change.
   */
  fun isVpnActiveFlow(): Flow<Boolean>

}
