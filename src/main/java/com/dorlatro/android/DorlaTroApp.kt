/*
 * Hilt-enabled application class that registers the MapKit API key once per process, in onCreate
 * before any activity starts.
 */
package com.dorlatro.android

import com.dorlatro.android.presentation.model.MapKitConfig
import com.yandex.mapkit.MapKitFactory
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class DorlaTroApp : Hilt_DorlaTroApp() {
    override fun onCreate() {
        super.onCreate()
        configureMapKit()
    }

    private fun configureMapKit() {
        MapKitFactory.setApiKey(MapKitConfig.MAP_KEY)
    }
}
