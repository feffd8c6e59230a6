/*
 * Exercises the home screen of MainActivity under Robolectric: signed-in and signed-out content,
 * refresh, the code dialogs on the loyalty card, the cached animation, the VPN notice and the
 * notification permission. Views are reached through the current fragment's view with private
 * extension helpers. Backend effects are judged from its request log, as entries like "GET
 * /api/v2/users", and stored state from preferences. Dialog text comes from ShadowDialog's latest
 * dialog, and links from the next activity the activity started.
 */
package com.dorlatro.android.presentation.feature.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dorlatro.android.AppTest
import com.dorlatro.android.MainActivity
import com.dorlatro.android.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

class HomeTest : AppTest() {

    @Test
    fun signedInHomeShowsTheUserTheCardAndTheContent() {
        signIn()
        val app = launch()
        // The user's name and the three menu items load separately, so both are waited for
        // together.
        waitUntil { app.text(R.id.tvUserName) == "Иван" && app.list(R.id.recycleMenuHome).adapter!!.itemCount == 3 }
        assertTrue(app.view(R.id.tvTermGreeting).isVisible && app.text(R.id.tvTermGreeting).isNotEmpty())
        assertFalse(app.view(R.id.cvUnauth).isVisible)
        val card = app.view(R.id.cumulative_card)
        assertEquals("Серебряный лев", card.findViewById<TextView>(R.id.statusCard)!!.text)
        assertEquals("120 баллов", card.findViewById<TextView>(R.id.balanceCard)!!.text)
        // The card's QR bitmap is decoded and must hold the card number.
        assertEquals("0000123456", decodeQr(card.findViewById(R.id.qrCodeCard)!!))
        waitUntil { app.list(R.id.recycleStoriesHome).adapter!!.itemCount == 3 && app.list(R.id.recycleActionHome).adapter!!.itemCount == 2 }
        // the coupons and invite banners, and the event picture for 7 cups
        waitUntil { listOf("banner-coupons", "banner-invite", "cups-7").all { "GET /files/$it.png" in backend.requests() } }
        waitUntil { app.lottie().composition != null }

        // Each tap must start ACTION_VIEW, and startedView consumes one intent at a time, so the
        // order of checks matters.
        app.view(R.id.iconTelegram).performClick()
        assertEquals("https://t.me/sample_channel", startedView(app))
        app.view(R.id.supportButton).performClick()
        assertEquals("https://t.me/ExampleSupportBot", startedView(app))
    }

    @Test
    fun signedOutHomeOffersSignInInsteadOfTheCard() {
        val app = launch()
        waitUntil { app.list(R.id.recycleMenuHome).adapter!!.itemCount == 3 }
        assertTrue(app.view(R.id.cvUnauth).isVisible)
        // Signed out, none of the card, the name or refresh is visible, and the user is never
        // requested.
        assertFalse(app.view(R.id.cumulative_card).isVisible || app.view(R.id.tvUserName).isVisible || app.view(R.id.cvRefresh).isVisible)
        assertFalse("GET /api/v2/users" in backend.requests())
        app.view(R.id.btnAuthApp).performClick()
        waitUntil { app.navController().currentDestination?.id == R.id.phoneFragment }

        // Back home, the new view's collection replaces the old view's instead of adding to it.
        app.navController().popBackStack()
        waitUntil { (app.currentFragment() as? HomeFragment)?.view != null }
        val home = app.currentFragment() as HomeFragment
        // Exactly one subscriber must remain on the stories flow; a count of 2 would mean the old
        // view's collector was still running.
        assertEquals(1, (home.homeViewModel.stories as MutableStateFlow).subscriptionCount.value)
    }

    @Test
    fun anEmptyMenuLeavesTheMenuPreviewEmpty() {
        backend.clearMenu()
        val app = launch()
        waitUntil { "GET /api/v1/categories" in backend.requests() }
        // Idling after the categories request lets its empty result reach the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, app.list(R.id.recycleMenuHome).adapter!!.itemCount)
    }

    @Test
    fun refreshLoadsTheUserAndTheHomeDataAgain() {
        signIn()
        val app = launch()
        waitUntil { app.text(R.id.tvUserName) == "Иван" && backend.requests().contains("GET /api/v2/event-pictures") }
        app.view(R.id.cvRefresh).performClick()
        // Refresh must issue a second request for both the user and the event pictures.
        waitUntil { backend.requests().count { it == "GET /api/v2/users" } == 2 && backend.requests().count { it == "GET /api/v2/event-pictures" } == 2 }
    }

    @Test
    fun pointsAndCoffeeCodesInterleaveTheDateWithTheCardDigits() {
        signIn() // card 0000123456, 7 cups
        val ivan = launch()
        waitUntil { ivan.text(R.id.tvUserName) == "Иван" }
        ivan.view(R.id.cumulative_card).findViewById<View>(R.id.debit_points_button)!!.performClick()
        // The date is formatted as ddMMyyyy. For a card ending 456 and date digits d0 d1 d2, the
        // points code is 4 d0 5 d1 6 d2.
        val date = SimpleDateFormat("ddMMyyyy").format(Date())
        assertEquals("4${date[0]}5${date[1]}6${date[2]}", dialogText(R.id.tvPointsCode))
        ShadowDialog.getLatestDialog().dismiss()
        ivan.view(R.id.cvUserCups).performClick()
        // With 7 cups the free-coffee dialog doesn't open, so the latest dialog is still the
        // dismissed one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // the free coffee needs 10 cups

        signIn("+79001112233") // card 0000654321, 10 cups
        val maria = launch()
        waitUntil { maria.text(R.id.tvUserName) == "Мария" }
        maria.view(R.id.cvUserCups).performClick()
        // A card ending 321 puts the date digits first, giving d0 3 d1 2 d2 1.
        assertEquals("${date[0]}3${date[1]}2${date[2]}1", dialogText(R.id.tvCoffeeCode))
    }

    @Test
    fun animationIsKeptAndDownloadedAgainOnlyWhenItsDateChanges() {
        // Local helpers count downloads and launch until the animation composition is set.
        fun downloads() = backend.requests().count { it == "GET /api/v2/animations/actual" }
        fun launchAndShowAnimation() = launch().also { app ->
            waitUntil { app.lottie().composition != null }
        }
        launchAndShowAnimation()
        assertEquals(1, downloads())
        // The stored date is the backend's HTTP-date text.
        assertEquals("Sat, 01 Jun 2024 12:00:00 GMT", preferences.fetchAnimationDate())

        launchAndShowAnimation()
        // The second launch checks the date again (two checks in total) but doesn't download.
        assertEquals(2, backend.requests().count { it == "GET /api/v2/animations/actual-date" })
        assertEquals(1, downloads())

        // Moving the backend's date forces one more download and replaces the stored date.
        backend.setAnimationDate(Instant.parse("2025-03-01T08:00:00Z"))
        launchAndShowAnimation()
        assertEquals(2, downloads())
        assertEquals("Sat, 01 Mar 2025 08:00:00 GMT", preferences.fetchAnimationDate())
    }

    @Test
    fun vpnNoticeShowsWhenTheNetworkTurnsToAVpn() {
        val app = launch()
        assertNull(findText(app.get().window.decorView, "Включён VPN"))
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val vpn = ShadowNetworkCapabilities.newInstance()
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        // Pushing VPN capabilities to every registered network callback imitates the network
        // switching to a VPN.
        shadowOf(manager).networkCallbacks.forEach { it.onCapabilitiesChanged(manager.activeNetwork!!, vpn) }
        waitUntil { findText(app.get().window.decorView, "Включён VPN") != null }
    }

    @Test
    fun notificationPermissionIsAskedAndAGrantEnablesPushes() {
        // Home closed before its delayed set-up: nothing of it runs for the gone screen.
        launch().pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val app = launch()
        // The second launch must ask for POST_NOTIFICATIONS only.
        waitUntil { shadowOf(app.get()).lastRequestedPermission != null }
        val request = shadowOf(app.get()).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        assertFalse(preferences.fetchPushSettings())
        // Feeding a grant back into the activity must switch push settings on.
        app.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitUntil { preferences.fetchPushSettings() }
    }

    private fun ActivityController<MainActivity>.view(id: Int): View =
        currentFragment()!!.requireView().findViewById<View>(id)!!

    private fun ActivityController<MainActivity>.text(id: Int) = (view(id) as TextView).text.toString()

    private fun ActivityController<MainActivity>.list(id: Int) = view(id) as RecyclerView

    private fun ActivityController<MainActivity>.lottie() = view(R.id.homeLottie) as LottieAnimationView

    /**
     * Walks the views depth-first and returns the first TextView whose text matches exactly, or
     * null.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Consumes the next started intent and requires it to be a view action.
     */
    private fun startedView(app: ActivityController<MainActivity>): String {
        val intent = shadowOf(app.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    private fun dialogText(id: Int): String {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return dialog.findViewById<TextView>(id)!!.text.toString()
    }

    /**
     * Copies the bitmap's ARGB pixels into a luminance source, binarises it and decodes it with
     * ZXing. The decode throws if no QR is found.
     */
    private fun decodeQr(view: android.widget.ImageView): String {
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }
}
