/*
 * Exercises MyFirebaseMessagingService as built by Robolectric. onNewToken stores the token so it
 * reaches the backend once a user signs in. Plain messages become notifications on one channel
 * only after push settings are saved. Order messages that carry a status open the informing dialog
 * instead of posting a notification.
 */
package com.dorlatro.android.presentation.feature.account

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import com.dorlatro.android.AppTest
import com.dorlatro.android.MainActivity
import com.dorlatro.android.R
import com.dorlatro.android.presentation.feature.couponstab.CouponsTabsSwitcher
import com.dorlatro.android.presentation.feature.mycoupons.MyCouponsFragment
import com.dorlatro.android.presentation.feature.push.MyFirebaseMessagingService
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push job: the FCM service stores new tokens for sending, routes order messages, notifies the rest. */
class PushServiceTest : AppTest() {

    private fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create()

    private fun message(data: String? = null, title: String? = null, body: String? = "Текст") = RemoteMessage(Bundle().apply {
        data?.let { putString("data", it) }
        // A title adds the notification keys, and the body only when one is given; with no title
        // the message carries data alone.
        title?.let { putString("gcm.n.e", "1"); putString("gcm.n.title", it); body?.let { putString("gcm.n.body", it) } }
    })

    /**
     * Only notifications on the app's channel are counted, so anything posted on other channels
     * leaves the checks unaffected.
     */
    private val notifications
        get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.filter { it.channelId == "dorlatro_notification_channel" }

    @Test
    fun newTokenIsStoredAndSentOnceSignedIn() {
        // Android creates the app's FirebaseInitProvider at process start; Robolectric only on first use.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.dorlatro.android.firebaseinitprovider")
        // Confirms that the provider set up the default FirebaseApp from the app's configuration.
        assertEquals("1:123456789012:android:0123456789abcdef", FirebaseApp.getInstance().options.applicationId)
        // The service comes and goes before anyone is signed in; its end must not stop later sends.
        val service = service()
        service.get().onNewToken("push-1")
        service.destroy()
        // The token is read back from Preferences right after the service is destroyed, before
        // anyone has signed in.
        assertEquals("push-1", preferences.fetchPushToken())

        signIn()
        launch()
        waitUntil { backend.pushToken(KNOWN_PHONE) == "push-1" }
    }

    @Test
    fun plainMessageIsNotifiedOnlyWhenTheUserAllowedIt() {
        val service = service().get()
        service.onMessageReceived(message(title = "Акция"))
        assertTrue(notifications.isEmpty())

        // After push settings are saved, the same kind of message is posted with its title and an
        // intent that opens MainActivity.
        preferences.savePushSettings()
        service.onMessageReceived(message(data = """{"type":"news"}""", title = "Акция"))
        val shown = notifications.single()
        assertEquals("Акция", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(MainActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)

        // A notification part without a body is still shown.
        service.onMessageReceived(message(title = "Без текста", body = null))
        assertEquals(2, notifications.size)
    }

    @Test
    fun orderMessageReachesMyCoupons() {
        preferences.savePushSettings()
        signIn()
        val app = launch()
        val coupons = app.get().findViewById<View>(R.id.cvCoupons)!!
        waitUntil { coupons.isShown }
        coupons.performClick()
        waitUntil { app.navController().currentDestination?.id == R.id.couponsTabFragment }
        val tabs = app.currentFragment()!!
        (tabs as CouponsTabsSwitcher).switchTab(CouponsTabsSwitcher.Tab.MyCoupons)
        waitUntil { tabs.childFragmentManager.fragments.any { it is MyCouponsFragment && it.isResumed } }

        // An order message without a status changes nothing; the next one with a status goes through.
        service().get().onMessageReceived(message(data = """{"type":"order"}""", title = "Заказ"))
        // Each message goes to a new service instance, so nothing held by the first one decides
        // the second outcome.
        service().get().onMessageReceived(message(data = """{"type":"order","status":"payed"}""", title = "Заказ"))

        waitUntil { app.navController().currentDestination?.id == R.id.informingDialogFragment }
        // The order message leads to the dialog and posts no notification.
        assertTrue(notifications.isEmpty())
    }
}
