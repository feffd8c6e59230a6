/*
 * Drives the signed-in coupon screens end to end through MainActivity under Robolectric. Each test
 * opens home and taps the coupons card with openCoupons. It then clicks views and uses waitUntil
 * until the navigation destination, the pager page or the list contents reach the expected state.
 * Tests that need an existing order first post one to the backend over HTTP with orderAt, so the
 * app finds it on its next load. The companion's extension helpers cover view and text lookup,
 * pager pages found by their "f<position>" tag, and dialogs found among the nav host's children;
 * CouponsRulesTest imports them too.
 */
package com.dorlatro.android.presentation.feature.coupons

import android.Manifest
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorlatro.android.AppTest
import com.dorlatro.android.MainActivity
import com.dorlatro.android.R
import com.dorlatro.android.presentation.feature.allcoupons.AllCouponsFragment
import com.dorlatro.android.presentation.feature.couponstab.CouponsTabFragment
import com.dorlatro.android.presentation.feature.couponstab.CouponsTabSwitchEvent
import com.dorlatro.android.presentation.feature.couponstab.CouponsTabsSwitcher
import com.dorlatro.android.presentation.feature.informing.InformingDialogFragment
import com.dorlatro.android.presentation.feature.mycoupons.MyCouponsFragment
import com.dorlatro.android.presentation.feature.qr.QrDialogFragment
import com.dorlatro.android.presentation.feature.qr.QrDialogFragmentArgs
import com.dorlatro.android.uikit.SegmentedTabView
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The coupon jobs opened from home's coupons card (J12, J13, J14, J16, J19), signed in, against the stand-in. */
class CouponsJobsTest : AppTest() {

    @Test
    fun tabsSwitchPagesByTapAndBySwitchEvent() {
        val app = openCoupons()
        val tab = app.currentFragment() as CouponsTabFragment

        // Tapping the second tab's label must move the pager to page 1, and the wait also needs
        // that page's fragment resumed, not merely created.
        tab.view(R.id.secondTabText).performClick()
        waitUntil { tab.pager().currentItem == 1 && tab.page<MyCouponsFragment>(1)?.isResumed == true }

        // Posting the switch event from a coroutine covers the path without a tap; the pager must
        // return to page 0 by itself.
        tab.lifecycleScope.launch {
            tab.couponsTabSwitchResult.postEvent(CouponsTabSwitchEvent.SwitchTab(CouponsTabsSwitcher.Tab.AllCoupons))
        }
        waitUntil { tab.pager().currentItem == 0 && tab.page<AllCouponsFragment>(0)!!.isResumed }
    }

    @Test
    fun tabFrameFollowsAResizeAfterItsAnimation() {
        val tabs = (openCoupons().currentFragment() as CouponsTabFragment).view(R.id.tabLayout) as SegmentedTabView
        // Idling the main looper for a second lets the tab view settle first, so the later draw
        // shows only the effect of the resize.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The view is measured and laid out exactly 100 px wider with no parent involved; for
        // example, a width of 400 becomes 500.
        val width = tabs.width + 100
        tabs.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(tabs.height, View.MeasureSpec.EXACTLY))
        tabs.layout(0, 0, width, tabs.height)
        val frames = ArrayList<RectF>()
        val frameColor = tabs.context.getColor(R.color.tabs_indicator)
        // The recording Canvas keeps only filled round rects in the indicator color, which is the
        // frame, and single() requires exactly one of them; for a new width of 500, its right edge
        // must be 250.
        tabs.draw(object : Canvas() {
            override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
                if (paint.color == frameColor && paint.style == Paint.Style.FILL) frames.add(RectF(rect))
            }
        })
        // The frame over the first tab now spans half of the new width.
        assertEquals((width / 2).toFloat(), frames.single().right)
    }

    @Test
    fun nearbyCouponTapOpensItsDetailsWithFirstOfferAndPlaces() {
        val app = openCoupons()
        // Page 0 is the all-coupons list, and its fragment is found through the pager's "f0" tag.
        val coupons = (app.currentFragment() as CouponsTabFragment).page<AllCouponsFragment>(0)!!.recycler(R.id.coupons)
        // Waiting for the first view holder as well as the count means item(0) below has a bound
        // row to read.
        waitUntil { coupons.adapter!!.itemCount == 3 && coupons.findViewHolderForAdapterPosition(0) != null }
        // The expiry is shown as a date two days ahead in Moscow, in dd.MM.yyyy form with a
        // prefix.
        assertEquals("до ${moscowDate(2)}", coupons.item(0).text(R.id.expirationDate))

        coupons.item(0).performClick()
        waitUntil { app.navController().currentDestination?.id == R.id.couponDetailsFragment }
        val details = app.currentFragment()!!
        // The details screen loads its places separately, so its text is read only once the places
        // list holds two entries.
        waitUntil { details.recycler(R.id.places).adapter!!.itemCount == 2 }
        assertEquals("СЭНДВИЧ С ВЕТЧИНОЙ", details.text(R.id.name))
        // Price and expiry come from the coupon's first offer (o-197-1: 180 ₽, two days).
        assertEquals("180", details.text(R.id.newPrice).filter(Char::isDigit))
        assertEquals("220", details.text(R.id.oldPrice).filter(Char::isDigit))
        assertEquals("Действителен до ${moscowDate(2)}", details.text(R.id.expirationDate))
        details.recycler(R.id.places).let { places ->
            waitUntil { places.findViewHolderForAdapterPosition(1) != null }
            assertEquals("ул. Красная, 120", places.item(0).text(R.id.addressLabel))
            assertEquals("ул. Садовая, 1", places.item(1).text(R.id.addressLabel))
        }
    }

    @Test
    fun gridListsEveryCouponAndTapOpensDetails() {
        val app = openCoupons()
        (app.currentFragment() as CouponsTabFragment).page<AllCouponsFragment>(0)!!.let { all ->
            waitUntil { all.view(R.id.showAllCoupons).isShown }
            // The button is clicked only once it is shown, because it may appear only after the
            // list loads.
            all.view(R.id.showAllCoupons).performClick()
        }
        waitUntil { app.navController().currentDestination?.id == R.id.couponsGridFragment }
        val grid = app.currentFragment()!!.recycler(R.id.coupons)
        waitUntil { grid.adapter!!.itemCount == 3 && grid.findViewHolderForAdapterPosition(2) != null }

        grid.item(1).performClick()
        waitUntil { app.navController().currentDestination?.id == R.id.couponDetailsFragment }
        val details = app.currentFragment()!!
        // The second grid item's details are recognised by their name, because the list is already
        // bound.
        waitUntil { details.text(R.id.name) == "КРУАССАН" }

        // "How to use" opens over the details and its button closes it again.
        details.view(R.id.howToUse).performClick()
        // The dialog is looked up among the nav host's child fragments, and it is null until it
        // has been attached there.
        waitUntil { app.dialog<InformingDialogFragment>() != null }
        app.dialog<InformingDialogFragment>()!!.view(R.id.action).performClick()
        waitUntil { app.navController().currentDestination?.id == R.id.couponDetailsFragment }
    }

    @Test
    fun myCouponsShowTheOrderAndItsQrWhoseActionReloadsIt() {
        // The order is placed at place 1 with two offers, which gives two rows in my coupons.
        orderAt(1, "o-197-1,o-198-1")
        val app = openCoupons()
        val my = openMyCoupons(app)
        waitUntil { my.recycler(R.id.coupons).adapter!!.itemCount == 2 }
        assertEquals("ул. Красная, 120", my.text(R.id.addressLabel))
        assertEquals("c 7:00 - 19:00", my.text(R.id.workingHoursLabel))
        // The countdown must read between 10:00 and 15:59, for example "14:59"; the actual text is
        // the failure message.
        assertTrue(my.text(R.id.timerLabel), my.text(R.id.timerLabel).matches(Regex("1[0-5]:\\d\\d")))

        my.view(R.id.showQr).performClick()
        waitUntil { app.navController().currentDestination?.id == R.id.qrDialogFragment }
        val qr = app.dialog<QrDialogFragment>()!!
        // The QR address is read from the dialog's navigation arguments, not from the rendered
        // image.
        assertEquals("${backend.baseUrl()}files/qr-1.png", qr.qrUrl())

        // The order changed meanwhile: the QR's action reloads it and shows the new order's QR.
        orderAt(1, "o-197-1")
        qr.view(R.id.action).performClick()
        // The reload opens a new dialog instance, so the wait needs a dialog that is not the old
        // one by identity.
        waitUntil { app.dialog<QrDialogFragment>().let { it != null && it !== qr } }
        assertEquals("${backend.baseUrl()}files/qr-2.png", app.dialog<QrDialogFragment>()!!.qrUrl())
    }

    @Test
    fun howToUseDialogClosesOnItsButton() {
        val app = openCoupons()
        val my = openMyCoupons(app)
        my.view(R.id.howToUse).performClick()
        waitUntil { app.navController().currentDestination?.id == R.id.informingDialogFragment }
        val dialog = app.dialog<InformingDialogFragment>()!!
        assertEquals("Как пользоваться купонами?", dialog.text(R.id.title))
        // Only one button is offered here, because the second action is hidden.
        assertEquals(View.GONE, dialog.view(R.id.secondAction).visibility)

        dialog.view(R.id.action).performClick()
        // Closing the dialog returns to the coupons tab destination, not to a deeper screen.
        waitUntil { app.navController().currentDestination?.id == R.id.couponsTabFragment }
    }

    companion object {
        /** Signs in, grants location, and opens the coupons tab from home's coupons card. */
        fun AppTest.openCoupons(vararg permissions: String = LOCATION): ActivityController<MainActivity> {
            signIn()
            shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.POST_NOTIFICATIONS, *permissions)
            val app = launch()
            val home = app.currentFragment()!!
            // The card is clicked only once it is shown, because it appears after home has loaded.
            waitUntil { home.view(R.id.cvCoupons).isShown }
            home.view(R.id.cvCoupons).performClick()
            waitUntil { app.navController().currentDestination?.id == R.id.couponsTabFragment }
            return app
        }

        /**
         * Switches to the second page and returns its fragment once that fragment is resumed.
         */
        fun AppTest.openMyCoupons(app: ActivityController<MainActivity>): MyCouponsFragment {
            val tab = app.currentFragment() as CouponsTabFragment
            tab.view(R.id.secondTabText).performClick()
            waitUntil { tab.page<MyCouponsFragment>(1)?.isResumed == true }
            // The page type is inferred from the function's return type.
            return tab.page(1)!!
        }

        /** Makes the signed-in user's order at the stand-in, as the coupons map does. */
        fun AppTest.orderAt(place: Long, offerUids: String) {
            // The POST has an empty body, and the query string carries the place id and
            // comma-separated offer uids, for example "o-197-1,o-198-1". A bearer token for
            // KNOWN_PHONE authorises it.
            val request = Request.Builder()
                .url("${backend.baseUrl()}api/v2/order?location_id=$place&offer_uids=$offerUids")
                .header("Authorization", "Bearer ${backend.issueToken(KNOWN_PHONE)}")
                .post(ByteArray(0).toRequestBody())
                .build()
            // use closes the response, and the call fails the test unless the status is 2xx.
            OkHttpClient().newCall(request).execute().use { assertTrue(it.isSuccessful) }
        }

        /** The stand-in's coupon expiry is the Moscow date [days] ahead. */
        fun moscowDate(days: Long): String =
            ZonedDateTime.now(ZoneId.of("Europe/Moscow")).plusDays(days).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))

        val LOCATION = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

        /**
         * These helpers throw rather than return null when a view is missing, so a wrong id fails
         * at the lookup.
         */
        fun Fragment.view(id: Int): View = requireView().findViewById<View>(id)!!
        fun Fragment.text(id: Int) = (view(id) as TextView).text.toString()
        fun Fragment.recycler(id: Int) = view(id) as RecyclerView
        fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
        /**
         * The holder exists only for a bound row, so callers wait for it before calling this.
         */
        fun RecyclerView.item(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView
        fun CouponsTabFragment.pager() = view(R.id.viewpager) as ViewPager2
        @Suppress("UNCHECKED_CAST")
        fun <T : Fragment> CouponsTabFragment.page(position: Int) = childFragmentManager.findFragmentByTag("f$position") as T?
        inline fun <reified T : Fragment> ActivityController<MainActivity>.dialog() =
            navHost().childFragmentManager.fragments.filterIsInstance<T>().lastOrNull()
        /**
         * Reads the address from the dialog's navigation arguments.
         */
        fun QrDialogFragment.qrUrl() = QrDialogFragmentArgs.fromBundle(requireArguments()).param.qrUrl
    }
}
