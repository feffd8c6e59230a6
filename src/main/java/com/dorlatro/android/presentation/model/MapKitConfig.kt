/*
 * Holds the map API key as a compile-time constant.
 */
package com.dorlatro.android.presentation.model

object MapKitConfig {
    const val MAP_KEY = "YOUR_MAPKIT_API_KEY"
}
