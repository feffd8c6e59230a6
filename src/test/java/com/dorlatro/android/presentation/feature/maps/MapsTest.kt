/*
 * Checks the map screen end to end: a signed-in user taps the get-location button, the maps
 * fragment shows one placemark per location from the backend, and tapping the placemark at
 * latitude 45.018706 fills the street, work-time and break-time fields and moves the camera to
 * that place's longitude.
 */
package com.dorlatro.android.presentation.feature.maps

import android.view.View
import android.widget.TextView
import com.dorlatro.android.AppTest
import com.dorlatro.android.R
import com.yandex.mapkit.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MapsTest : AppTest() {

    @Test
    fun locationsBecomePlacemarksAndATapShowsThePlace() {
        signIn()
        val app = launch()
        app.get().requireViewById<View>(R.id.btnGetLocation).performClick()
        waitUntil { app.currentFragment() is MapsFragment }
        val view = app.currentFragment()!!.requireView()
        val map = view.requireViewById<MapView>(R.id.yandexMapView).map
        waitUntil { map.mapObjects.placemarks.size == 4 }

        // single fails when no placemark or more than one has this latitude, so exactly one place
        // is tapped.
        assertTrue(map.mapObjects.placemarks.single { it.geometry.latitude == 45.018706 }.tap())
        waitUntil { true }

        assertEquals("ул. Садовая, 1", view.requireViewById<TextView>(R.id.mapStreet).text.toString())
        assertEquals("c 8:00 - 20:00", view.requireViewById<TextView>(R.id.mapWorkTime).text.toString())
        assertEquals("13 - 14", view.requireViewById<TextView>(R.id.mapBreakTime).text.toString())
        assertEquals(38.987766, map.cameraPosition!!.target.longitude, 1e-9)
    }
}
