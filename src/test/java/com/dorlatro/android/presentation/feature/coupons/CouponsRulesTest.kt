/*
 * Checks the rules behind the coupon screens with the same flow and helpers as CouponsJobsTest.
 * Each test may first place an order at the backend, then opens my coupons or all coupons. It then
 * posts order events, advances the main looper's clock or answers the permission request. Results
 * are judged by views, navigation and the backend's request log. Order events go straight into
 * MyCouponsFragment's orderChangedResult from its lifecycle scope, so each rule can be triggered
 * at a chosen moment.
 */
package com.dorlatro.android.presentation.feature.coupons

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dorlatro.android.AppTest
import com.dorlatro.android.R
import com.dorlatro.android.presentation.feature.allcoupons.AllCouponsFragment
import com.dorlatro.android.presentation.feature.coupons.CouponsJobsTest.Companion.dialog
import com.dorlatro.android.presentation.feature.coupons.CouponsJobsTest.Companion.openCoupons
import com.dorlatro.android.presentation.feature.coupons.CouponsJobsTest.Companion.openMyCoupons
import com.dorlatro.android.presentation.feature.coupons.CouponsJobsTest.Companion.orderAt
import com.dorlatro.android.presentation.feature.coupons.CouponsJobsTest.Companion.page
import com.dorlatro.android.presentation.feature.coupons.CouponsJobsTest.Companion.pager
import com.dorlatro.android.presentation.feature.coupons.CouponsJobsTest.Companion.qrUrl
import com.dorlatro.android.presentation.feature.coupons.CouponsJobsTest.Companion.recycler
import com.dorlatro.android.presentation.feature.coupons.CouponsJobsTest.Companion.text
import com.dorlatro.android.presentation.feature.coupons.CouponsJobsTest.Companion.view
import com.dorlatro.android.presentation.feature.couponstab.CouponsTabFragment
import com.dorlatro.android.presentation.feature.informing.InformingDialogFragment
import com.dorlatro.android.presentation.feature.mycoupons.OrderChangedEvent
import com.dorlatro.android.presentation.feature.qr.QrDialogFragment
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The rules the coupon jobs rest on: order countdown, coupons-changed check, paid-order dialog, no order, no location. */
class CouponsRulesTest : AppTest() {

    @Test
    fun orderCountdownRunsOutIntoTheExpiredState() {
        orderAt(1, "o-197-1")
        val my = openMyCoupons(openCoupons())
        waitUntil { my.recycler(R.id.coupons).findViewHolderForAdapterPosition(0) != null }
        // A fresh order starts with a countdown in the 10–15 minute range, with the expired
        // message hidden.
        assertTrue(my.text(R.id.timerLabel).matches(Regex("1[0-5]:\\d\\d")))
        assertEquals(View.GONE, my.view(R.id.bookExpiredMessage).visibility)
        assertEquals("Применить скидку", my.text(R.id.showQr))

        // The countdown runs on the main looper's clock: let it run out (a load still under way may restart it).
        waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            my.text(R.id.timerLabel) == "00:00"
        }
        // Once expired, the warning is shown and the action turns back into getting a coupon.
        assertTrue(my.view(R.id.bookExpiredMessage).isShown)
        assertEquals("Получить купон", my.text(R.id.showQr))
        // The expired coupon row is dimmed, with alpha below 1.
        waitUntil { my.recycler(R.id.coupons).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.container)!!.alpha < 1f }
    }

    @Test
    fun couponsChangedDialogOnlyWhenACouponIsGoneAndOffersTheRest() {
        orderAt(1, "o-197-1,o-198-1")
        val app = openCoupons()
        val my = openMyCoupons(app)
        waitUntil { my.recycler(R.id.coupons).adapter!!.itemCount == 2 }

        // The same coupons again: no dialog.
        val loads = backend.requests().count { it == "GET /api/v2/order" }
        my.lifecycleScope.launch { my.orderChangedResult.postEvent(OrderChangedEvent.CHANGED) }
        waitUntil { backend.requests().count { it == "GET /api/v2/order" } > loads }
        // The reload returns the same two coupons, so no dialog may appear.
        waitUntil { my.recycler(R.id.coupons).adapter!!.itemCount == 2 }
        assertNull(app.dialog<InformingDialogFragment>())

        // The new order lacks o-198-1, so one coupon that was on screen is now gone.
        orderAt(1, "o-197-1")
        my.lifecycleScope.launch { my.orderChangedResult.postEvent(OrderChangedEvent.CHANGED) }
        waitUntil { app.navController().currentDestination?.id == R.id.informingDialogFragment }
        val dialog = app.dialog<InformingDialogFragment>()!!
        assertEquals("К сожалению, купон КРУАССАН недоступен", dialog.text(R.id.title))
        assertEquals("Применить оставшиеся купоны", dialog.text(R.id.action))

        // Accepting applies the remaining coupons and opens the QR of the reduced order.
        dialog.view(R.id.action).performClick()
        waitUntil { app.navController().currentDestination?.id == R.id.qrDialogFragment }
        assertEquals("${backend.baseUrl()}files/qr-2.png", app.dialog<QrDialogFragment>()!!.qrUrl())
    }

    @Test
    fun paidOrderDialogClosesOnFirstTapAndReturnsToAllCoupons() {
        orderAt(1, "o-197-1")
        val app = openCoupons()
        val my = openMyCoupons(app)
        waitUntil { my.recycler(R.id.coupons).adapter!!.itemCount == 1 }

        // The paid event alone must bring up the success dialog.
        my.lifecycleScope.launch { my.orderChangedResult.postEvent(OrderChangedEvent.PAYED) }
        waitUntil { app.navController().currentDestination?.id == R.id.informingDialogFragment }
        val dialog = app.dialog<InformingDialogFragment>()!!
        assertEquals("Скидка успешно применена!", dialog.text(R.id.title))

        // A single tap must close the dialog and leave the tab showing page 0.
        dialog.view(R.id.action).performClick()
        val tab = app.currentFragment() as CouponsTabFragment
        waitUntil { app.navController().currentDestination?.id == R.id.couponsTabFragment && tab.pager().currentItem == 0 }
    }

    @Test
    fun withoutAnOrderTheActionSwitchesToAllCoupons() {
        val app = openCoupons()
        val my = openMyCoupons(app)
        // With no order, the empty state is shown instead of the order container.
        waitUntil { my.view(R.id.emptyTitle).isShown }
        assertEquals(View.GONE, my.view(R.id.container).visibility)
        assertEquals("Получить купон", my.text(R.id.showQr))

        // The same button switches to all coupons without leaving the coupons tab destination.
        my.view(R.id.showQr).performClick()
        val tab = app.currentFragment() as CouponsTabFragment
        waitUntil { tab.pager().currentItem == 0 }
        assertEquals(R.id.couponsTabFragment, app.navController().currentDestination?.id)
    }

    @Test
    fun deniedLocationStillListsCouponsAndOffersTheSettings() {
        // An empty array grants no location permission, so the app's own request is left pending
        // for the test to answer.
        val app = openCoupons(*emptyArray())
        // Answers the pending system request as the user denying it.
        val activity = shadowOf(app.get())
        // Started activities are pulled until the permission request intent is found. The sequence
        // ends at the first null, and first() throws if no such intent was started.
        val request = generateSequence { activity.nextStartedActivityForResult }
            .first { it.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" }.intent
        val names = request.getStringArrayExtra(PERMISSION_NAMES)!!
        // The reply carries each requested name with PERMISSION_DENIED, as the system would for a
        // user who refuses.
        activity.receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PERMISSION_NAMES, names)
            .putExtra(PERMISSION_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_DENIED }))

        val all = (app.currentFragment() as CouponsTabFragment).page<AllCouponsFragment>(0)!!
        waitUntil { all.recycler(R.id.coupons).adapter!!.itemCount == 3 }
        // Coupons still load while location is denied, and the list of places gives way to the
        // settings prompt.
        assertTrue(all.view(R.id.requestLocationAction).isShown)
        assertTrue(all.view(R.id.locationNotAvailableMessage).isShown)
        assertEquals(View.GONE, all.view(R.id.places).visibility)
        assertEquals(View.GONE, all.view(R.id.showAllPlaces).visibility)
    }

    private companion object {
        /**
         * These are the framework's extra keys for the permission request intent and its result.
         */
        const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}
