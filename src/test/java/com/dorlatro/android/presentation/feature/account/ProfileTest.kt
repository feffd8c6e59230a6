/*
 * Each test signs in with a push token already marked as changed, opens the profile from home's
 * toolbar menu and then uses the options popup. Logging out must clear the stored token and card
 * number and the backend's push token. It must also land on signed-out home with nothing behind
 * it, while the user still exists. Deleting also removes the user through DELETE. A delete whose
 * token the backend rejects must show the error and change nothing.
 */
package com.dorlatro.android.presentation.feature.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dorlatro.android.AppTest
import com.dorlatro.android.MainActivity
import com.dorlatro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Profile job: home's profile menu → the user's data; the popup's log out and delete. */
class ProfileTest : AppTest() {

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /** Signed in with a push token already on the backend, opens the profile from home's toolbar. */
    private fun openProfile(): ActivityController<MainActivity> {
        preferences.savePushToken("push-1")
        preferences.savePushTokenChanged(true)
        signIn()
        val app = launch()
        // The push token appearing on the backend shows that sign-in has finished sending it
        // before the profile is opened.
        waitUntil { backend.pushToken(KNOWN_PHONE) == "push-1" }
        // Home has settled once it has asked for the notification permission.
        waitUntil { shadowOf(app.get()).lastRequestedPermission != null }
        val toolbar = app.get().findViewById<Toolbar>(R.id.toolbarHome)!!
        waitUntil { toolbar.menu.findItem(R.id.menu_action_profile).isVisible }
        // The menu action is invoked directly, not through a view tap, once home has made the item
        // visible.
        toolbar.menu.performIdentifierAction(R.id.menu_action_profile, 0)
        waitUntil { app.navController().currentDestination?.id == R.id.profileFragment }
        return app
    }

    /** Picks a popup item and confirms its dialog. */
    private fun ActivityController<MainActivity>.confirm(item: Int) {
        currentFragment()!!.requireView().find<View>(R.id.btnOptionProfile).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The chosen item goes straight to the popup's click listener, and the dialog that opens
        // is confirmed through its positive button.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive)!!.performClick()
    }

    private fun assertSignedOutHome(app: ActivityController<MainActivity>) {
        waitUntil { app.navController().currentDestination?.id == R.id.homeFragment }
        assertFalse(preferences.checkToken())
        assertNull(preferences.fetchCardNumber())
        waitUntil { app.currentFragment()!!.requireView().find<View>(R.id.cvUnauth).isShown }
        // With no previous back stack entry, back from home cannot return to the profile.
        assertNull(app.navController().previousBackStackEntry)
    }

    @Test
    fun showsTheUserAndLogOutSignsOut() {
        val app = openProfile()
        val screen = app.currentFragment()!!.requireView()
        assertEquals("Иван", screen.find<TextView>(R.id.inputName).text.toString())
        assertEquals("Петров", screen.find<TextView>(R.id.inputSurname).text.toString())
        assertEquals("+7 (912) 345-67-89", screen.find<TextView>(R.id.inputPhone).text.toString())
        assertEquals("1 February 1990", screen.find<TextView>(R.id.inputDateBird).text.toString())

        app.confirm(R.id.exitUser)

        assertSignedOutHome(app)
        waitUntil { backend.pushToken(KNOWN_PHONE) == null }
        assertTrue(backend.hasUser(KNOWN_PHONE))
    }

    @Test
    fun deleteRemovesTheUserThenLogsOut() {
        val app = openProfile()
        app.confirm(R.id.deleteUser)

        assertSignedOutHome(app)
        assertFalse(backend.hasUser(KNOWN_PHONE))
        assertTrue("DELETE /api/v1/users" in backend.requests())
    }

    @Test
    fun failedDeleteIsShownAndKeepsTheUserSignedIn() {
        val app = openProfile()
        // Replacing the token after the profile has loaded means only the delete call carries a
        // token the backend refuses.
        preferences.saveToken("expired")
        app.confirm(R.id.deleteUser)

        // texts walks every TextView in the window, so the Unauthorized message is found wherever
        // it is placed.
        waitUntil { "Unauthorized" in texts(app.get().window.decorView) }
        assertEquals(R.id.profileFragment, app.navController().currentDestination?.id)
        assertTrue(backend.hasUser(KNOWN_PHONE))
        assertTrue(preferences.checkToken())
    }

    /**
     * Unlike a visibility-filtered walk, this one includes hidden TextViews too.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())
}
