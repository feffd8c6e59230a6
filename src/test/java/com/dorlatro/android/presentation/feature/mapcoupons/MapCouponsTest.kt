/*
 * Tests the coupons map fragment. openMap signs in with location granted, goes from home to the
 * coupons tab, and navigates to MapCouponsFragment with the given arguments. reserve checks the
 * first coupon in the place's sheet and taps reserve, which leads to the informing dialog. The
 * order at the backend is set and read over HttpURLConnection, so each test checks both what the
 * dialogs say and what the order holds. The order is created when none exists, extended at the
 * same place, replaced at another place only after confirmation, or kept when busy.
 */
package com.dorlatro.android.presentation.feature.mapcoupons

import android.Manifest
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorlatro.android.AppTest
import com.dorlatro.android.MainActivity
import com.dorlatro.android.R
import com.dorlatro.android.presentation.feature.couponstab.CouponsTabFragment
import com.dorlatro.android.presentation.feature.couponstab.CouponsTabFragmentDirections
import com.dorlatro.android.presentation.feature.informing.InformingDialogFragment
import com.dorlatro.android.presentation.feature.mapcoupons.MapCouponsFragment.MapCouponsArguments
import com.yandex.mapkit.mapview.MapView
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Coupons on the map (J15): places as placemarks, a place's coupons in the sheet, and the order rules. */
class MapCouponsTest : AppTest() {

    @Test
    fun tappedPlaceShowsItsCouponsAndGetCouponMakesAnOrder() {
        // Without a place argument, all four places are shown as placemarks.
        val app = openMap(MapCouponsArguments(null, null))
        val mapView = app.view().requireViewById<MapView>(R.id.map)
        waitUntil { mapView.map.mapObjects.placemarks.size == 4 }
        assertFalse(mapView.isNoninteractive)

        // Exactly one placemark has z-index 3; single() throws otherwise, and the tap must return
        // true.
        assertTrue(mapView.map.mapObjects.placemarks.single { it.zIndex == 3f }.tap())
        waitUntil { app.view().requireViewById<TextView>(R.id.addressLabel).text == "ул. Северная, 326" }
        // Locked while the sheet is open over it.
        assertTrue(mapView.isNoninteractive)
        reserve(app, couponsAtPlace = 2)

        // No order yet (404): a new one is made and the switch to "my coupons" is offered.
        val created = app.dialog()
        assertEquals("Купоны успешно добавлены", created.requireView().requireViewById<TextView>(R.id.title).text)
        assertTrue(order().contains("\"id\":3,") && order().contains("o-198-3"))
        created.requireView().requireViewById<View>(R.id.action).performClick()
        waitUntil { app.navController().currentDestination?.id == R.id.couponsTabFragment }
        val tabs = app.currentFragment() as CouponsTabFragment
        // Accepting lands on the coupons tab at page 1, which is my coupons.
        waitUntil { tabs.requireView().requireViewById<ViewPager2>(R.id.viewpager).currentItem == 1 }
    }

    @Test
    fun orderAtTheSamePlaceIsExtended() {
        orderAt(3, "o-199-3")
        val app = openMap(MapCouponsArguments(3, null))
        // Opening with place 3 shows only that place's placemark.
        assertEquals(1, app.view().requireViewById<MapView>(R.id.map).map.mapObjects.placemarks.size)
        reserve(app, couponsAtPlace = 1)
        assertEquals("Купоны успешно добавлены", app.dialog().requireView().requireViewById<TextView>(R.id.title).text)
        // Both the earlier and the new offer must now be in one order.
        assertTrue(order().contains("o-198-3") && order().contains("o-199-3"))
    }

    @Test
    fun orderAtAnotherPlaceIsReplacedOnlyAfterAsking() {
        orderAt(1, "o-197-1")
        val app = openMap(MapCouponsArguments(3, null))
        reserve(app, couponsAtPlace = 2)
        val ask = app.dialog()
        assertEquals("У вас уже есть добавленные купоны", ask.requireView().requireViewById<TextView>(R.id.title).text)
        assertEquals("Назад", ask.requireView().requireViewById<TextView>(R.id.secondAction).text)
        // Until the user confirms, the old order is still intact.
        assertTrue(order().contains("o-197-1"))

        ask.requireView().requireViewById<View>(R.id.action).performClick()
        waitUntil { app.dialog().requireView().requireViewById<TextView>(R.id.title).text == "Купоны успешно добавлены" }
        // After confirmation, the old order's offer is gone and the new one is present.
        assertTrue(order().contains("o-198-3") && !order().contains("o-197-1"))
    }

    @Test
    fun busyOrderShowsItsDialogAndReloadsThePlace() {
        orderAt(1, "o-197-1")
        val app = openMap(MapCouponsArguments(3, null))
        reserve(app, couponsAtPlace = 2)
        // The order is marked busy only after the ask dialog is open, so the confirmed replace
        // meets the busy state.
        backend.setOrderBusy(KNOWN_PHONE, true)
        val couponLoads = backend.requests().count { it == "GET /api/v3/coupons" }
        app.dialog().requireView().requireViewById<View>(R.id.action).performClick()
        // The busy dialog's content starts with an apology.
        waitUntil { app.dialog().requireView().requireViewById<TextView>(R.id.content).text.startsWith("К сожалению") }

        app.dialog().requireView().requireViewById<View>(R.id.action).performClick()
        // Closing returns to the map, and a fresh coupons GET proves that the place was reloaded.
        waitUntil {
            app.navController().currentDestination?.id == R.id.mapCouponsFragment &&
                backend.requests().count { it == "GET /api/v3/coupons" } > couponLoads
        }
        // The flag is reset, and the original order must be unchanged.
        backend.setOrderBusy(KNOWN_PHONE, false)
        assertTrue(order().contains("o-197-1"))
    }

    /** Signed in with location allowed, from home to the coupons tab, then to the map as the tab does. */
    private fun openMap(args: MapCouponsArguments): ActivityController<MainActivity> {
        // Location is granted before launch so the map doesn't request it.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        signIn()
        val app = launch()
        app.get().requireViewById<View>(R.id.cvCoupons).performClick()
        waitUntil { app.navController().currentDestination?.id == R.id.couponsTabFragment }
        // The map is opened through the tab's navigation action with the given arguments.
        app.navController().navigate(CouponsTabFragmentDirections.actionCouponsTabFragmentToMapCouponsFragment(args))
        waitUntil { app.currentFragment() is MapCouponsFragment }
        return app
    }

    /** Waits for the sheet with the place's coupons, selects the first and taps "get coupon". */
    private fun reserve(app: ActivityController<MainActivity>, couponsAtPlace: Int) {
        val coupons = app.view().requireViewById<RecyclerView>(R.id.coupons)
        // The wait covers both the count and a bound first row, so the checkbox can be clicked.
        waitUntil { coupons.adapter!!.itemCount == couponsAtPlace && coupons.findViewHolderForAdapterPosition(0) != null }
        coupons.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<CompoundButton>(R.id.checked).performClick()
        // The reserve action becomes enabled only after a coupon is checked.
        waitUntil { app.view().requireViewById<View>(R.id.reserveAction).isEnabled }
        app.view().requireViewById<View>(R.id.reserveAction).performClick()
        waitUntil { app.navController().currentDestination?.id == R.id.informingDialogFragment }
    }

    private fun ActivityController<MainActivity>.view() = (currentFragment() as MapCouponsFragment).requireView()

    /**
     * last() picks the newest informing dialog and throws when none is attached.
     */
    private fun ActivityController<MainActivity>.dialog() =
        navHost().childFragmentManager.fragments.filterIsInstance<InformingDialogFragment>().last()

    /**
     * The order call must report success in its JSON, and the whole body serves as the failure
     * message.
     */
    private fun orderAt(place: Long, uid: String) =
        request("POST", "api/v2/order?location_id=$place&offer_uids=$uid").also { assertTrue(it, it.contains("\"success\":true")) }

    /** The user's current order as the stand-in reports it. */
    private fun order() = request("GET", "api/v2/order")

    /**
     * Bodies of 400 and above are read from errorStream, so a 404 for a missing order still yields
     * text, and the connection is closed after reading.
     */
    private fun request(method: String, path: String): String =
        (URL(backend.baseUrl() + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Authorization", "Bearer ${backend.issueToken(KNOWN_PHONE)}")
            (if (responseCode < 400) inputStream else errorStream).reader().readText().also { disconnect() }
        }
}
