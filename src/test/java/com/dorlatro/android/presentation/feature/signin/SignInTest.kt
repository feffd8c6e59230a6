/*
 * Runs the sign-in flows through the real screens against the test backend: a known number signs
 * in, a wrong code is refused and then corrected, and a new number registers. The extension
 * helpers act on whatever fragment is current. sendPhone goes from home to the code screen,
 * sendCode fills the four code boxes with one digit each and submits, and waitHomeSignedIn waits
 * until home shows the user's name. Codes are read back with backend.lastCode, so a code must be
 * requested before it is sent.
 */
package com.dorlatro.android.presentation.feature.signin

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dorlatro.android.AppTest
import com.dorlatro.android.MainActivity
import com.dorlatro.android.R
import com.dorlatro.android.presentation.feature.home.HomeFragment
import com.dorlatro.android.presentation.feature.phone.PhoneFragment
import com.dorlatro.android.presentation.feature.registration.RegistrationFragment
import com.dorlatro.android.presentation.feature.smscode.SmsCodeFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/** Sign-in job: home → phone → code → (registration) → home, against the backend stand-in. */
class SignInTest : AppTest() {

    private fun ActivityController<MainActivity>.view(id: Int): View =
        currentFragment()!!.requireView().findViewById<View>(id)!!

    private fun ActivityController<MainActivity>.type(id: Int, text: String) =
        (view(id) as EditText).setText(text)

    private fun ActivityController<MainActivity>.shows(text: String): Boolean {
        val found = ArrayList<View>()
        get().window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.isNotEmpty()
    }

    /** From signed-out home: taps sign-in, types the number (ten digits) and waits for the code screen. */
    private fun ActivityController<MainActivity>.sendPhone(digits: String) {
        // Home finishes its delayed set-up (it ends by asking for the notification permission)
        // before the user leaves it, as a person does.
        waitUntil { shadowOf(get()).lastRequestedPermission != null }
        view(R.id.btnAuthApp).performClick()
        waitUntil { currentFragment()?.view?.findViewById<View>(R.id.btnNextPhone) != null }
        type(R.id.inputPhone, digits)
        view(R.id.agreePrivacyPolicy).performClick()
        assertTrue(view(R.id.btnNextPhone).isEnabled)
        view(R.id.btnNextPhone).performClick()
        waitUntil { currentFragment() is SmsCodeFragment }
    }

    private fun ActivityController<MainActivity>.sendCode(code: String) {
        listOf(R.id.inputCode1, R.id.inputCode2, R.id.inputCode3, R.id.inputCode4)
            .forEachIndexed { i, id -> type(id, code[i].toString()) }
        view(R.id.btnNextSmsCode).performClick()
    }

    private fun ActivityController<MainActivity>.waitHomeSignedIn(name: String) = waitUntil {
        val home = currentFragment() as? HomeFragment
        // The as? cast keeps the wait polling while another screen is current, instead of
        // throwing.
        home?.view?.findViewById<TextView>(R.id.tvUserName)?.text?.toString() == name
    }

    /** A second collector of one answer would navigate again from a screen already left. */
    private fun assertNavigatedOnce() =
        assertTrue(ShadowLog.getLogsForTag("TAG").none { it.msg.startsWith("Navigation exception") })

    @Test
    fun knownNumberSignsInAndAuthorisedCallsCarryTheToken() {
        preferences.savePushToken("fcm-push-token")
        val app = launch()
        assertTrue(app.view(R.id.cvUnauth).isShown)

        app.sendPhone("9123456789")
        // The countdown view is kept before the code screen goes, so its text can still be read
        // afterwards.
        val countdown = app.view(R.id.timer) as TextView
        app.sendCode(backend.lastCode(KNOWN_PHONE))

        app.waitHomeSignedIn("Иван")
        assertFalse(app.view(R.id.cvUnauth).isShown)
        // Bearer followed by 40 hex digits: the backend writes 20 random bytes as two hex digits
        // each.
        assertTrue(preferences.fetchToken().matches(Regex("Bearer [0-9a-f]{40}")))
        // The push token reaches the stand-in only with the signed-in user's token.
        waitUntil { backend.pushToken(KNOWN_PHONE) == "fcm-push-token" }
        assertTrue("GET /api/v2/users" in backend.requests())
        // The code screen's countdown ends with the screen; this release build logs no call.
        val left = countdown.text.toString()
        // Two seconds of main-looper time would change a running countdown, so an unchanged text
        // shows it stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(left, countdown.text.toString())
        assertTrue(ShadowLog.getLogsForTag("NetworkCall").isEmpty())
    }

    @Test
    fun wrongCodeStaysOnCodeScreenWithTheError() {
        preferences.savePushToken("fcm-push-token")
        val app = launch()
        app.sendPhone("9123456789")
        // Back on the phone screen, a new tap waits for its own answer before going on. The
        // stand-in answers under its own lock, so holding it keeps the answer back meanwhile.
        app.view(R.id.btnBackSmsCode).performClick()
        waitUntil { app.currentFragment() is PhoneFragment }
        synchronized(backend) {
            app.view(R.id.btnNextPhone).performClick()
            // The check runs while the answer is held back, so it shows the tap does not navigate
            // before the reply.
            assertEquals(R.id.phoneFragment, app.navController().currentDestination?.id)
        }
        waitUntil { app.currentFragment() is SmsCodeFragment }
        val code = backend.lastCode(KNOWN_PHONE)
        // Adding one modulo 10 000 and padding to four digits always gives a different code: 9999
        // becomes 0000, and 0042 becomes 0043.
        app.sendCode(String.format("%04d", (code.toInt() + 1) % 10_000))

        waitUntil { app.shows("Неверный код") }
        assertTrue(app.currentFragment() is SmsCodeFragment)
        assertFalse(preferences.checkToken())

        // The SMS resend is offered at once and asks the stand-in for a code by SMS.
        assertTrue(app.view(R.id.timer).isEnabled)
        app.view(R.id.timer).performClick()
        // Three phone-verification posts: the first sendPhone, the second tap on the phone screen,
        // and this resend.
        waitUntil { backend.requests().count { it == "POST /api/v2/auth/phone-verification" } == 3 }
        assertTrue(app.shows("Мы отправили код в СМС"))

        // The right code after a wrong one signs in once.
        app.sendCode(backend.lastCode(KNOWN_PHONE))
        app.waitHomeSignedIn("Иван")
        waitUntil { backend.pushToken(KNOWN_PHONE) == "fcm-push-token" }
        // A second of idling lets any duplicate push-token call go out before the count, which
        // must stay at one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, backend.requests().count { it == "POST /api/v2/auth/set-push-token" })
        assertNavigatedOnce()
    }

    @Test
    fun newNumberRegistersAndReturnsHomeSignedIn() {
        val phone = "+79990001122"
        val app = launch()
        app.sendPhone("9990001122")
        app.sendCode(backend.lastCode(phone))

        waitUntil { app.currentFragment() is RegistrationFragment }
        // The ten digits typed on the phone screen come back in the masked form with the +7
        // prefix.
        assertEquals("+7 (999) 000-11-22", (app.view(R.id.inputPhone) as EditText).text.toString())
        app.type(R.id.inputName, "Анна")
        app.type(R.id.inputSurname, "Козлова")
        app.type(R.id.inputDateBird, "03041995")
        app.view(R.id.genderW).performClick()
        app.type(R.id.inputInviteCode, "000000000")
        app.view(R.id.btnNextRegistration).performClick()

        // An unknown invite code is refused and shown; the screen stays.
        waitUntil { app.shows("Код приглашения не найден") }
        assertTrue(app.currentFragment() is RegistrationFragment)
        // The refused registration must not have created the user in the backend.
        assertFalse(backend.hasUser(phone))

        app.type(R.id.inputInviteCode, "123456789")
        app.view(R.id.btnNextRegistration).performClick()

        app.waitHomeSignedIn("Анна")
        assertTrue(backend.hasUser(phone))
        assertTrue(preferences.fetchToken().matches(Regex("Bearer [0-9a-f]{40}")))
        assertNavigatedOnce()
    }
}
