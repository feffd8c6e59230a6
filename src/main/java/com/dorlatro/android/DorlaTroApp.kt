package com.dorlatro.android

import com.yandex.mapkit.MapKitFactory
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class DorlaTroApp : Hilt_DorlaTroApp() {
    override fun onCreate() {
        super.onCreate()
        // The MapKit API key has to be set before any map is created.
        configureMapKit()
    }

    private fun configureMapKit() {
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
    }
}
