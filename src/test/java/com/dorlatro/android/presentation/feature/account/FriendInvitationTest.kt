/*
 * Signs in, launches the app and taps home's invite card, then checks the code shown in groups of
 * three on the invitation screen and copies it. The clipboard must receive the digits without
 * spaces, and a toast must confirm the copy.
 */
package com.dorlatro.android.presentation.feature.account

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.dorlatro.android.AppTest
import com.dorlatro.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Friend invitation job: home's invite card → the user's invite code, shown grouped and copied. */
class FriendInvitationTest : AppTest() {

    @Test
    fun showsTheInviteCodeAndCopiesIt() {
        signIn()
        val app = launch()
        val invite = app.get().findViewById<View>(R.id.cvInviteFriend)!!
        // Waiting for a click listener as well as visibility keeps the click from landing before
        // the card has been wired up.
        waitUntil { invite.isShown && invite.hasOnClickListeners() }
        invite.performClick()
        waitUntil { app.navController().currentDestination?.id == R.id.friendInvitationFragment }

        val screen = app.currentFragment()!!.requireView()
        assertEquals("123 456 789", screen.findViewById<TextView>(R.id.tvCodeValue)!!.text.toString())
        screen.findViewById<View>(R.id.ivCopy)!!.performClick()

        val clipboard = app.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("123456789", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Код приглашения скопирован", ShadowToast.getTextOfLatestToast())
    }
}
