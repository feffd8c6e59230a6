/*
 * Launches the app without signing in, taps the auth button to reach the phone screen, then taps
 * the privacy button. It checks that PrivacyPolicyFragment is showing as a dialog and that its
 * WebView last loaded PrivacyPolicyFragment.URL.
 */
package com.dorlatro.android.presentation.feature.account

import android.view.View
import android.webkit.WebView
import com.dorlatro.android.AppTest
import com.dorlatro.android.R
import com.dorlatro.android.presentation.feature.privacy_policy.PrivacyPolicyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Privacy policy job: the phone screen's privacy button → bottom sheet whose WebView loads the policy. */
class PrivacyPolicyTest : AppTest() {

    @Test
    fun privacyButtonOpensThePolicyPage() {
        val app = launch()
        app.currentFragment()!!.requireView().findViewById<View>(R.id.btnAuthApp)!!.performClick()
        waitUntil { app.navController().currentDestination?.id == R.id.phoneFragment }
        app.currentFragment()!!.requireView().findViewById<View>(R.id.btnPrivacyPolicy)!!.performClick()
        waitUntil { app.navController().currentDestination?.id == R.id.privacyPolicyFragment }

        // The sheet is looked up among the nav host's child fragments; single fails if there is
        // none or more than one.
        val sheet = app.navHost().childFragmentManager.fragments.filterIsInstance<PrivacyPolicyFragment>().single()
        assertTrue(sheet.dialog!!.isShowing)
        val webView = sheet.requireView().findViewById<WebView>(R.id.privacyPolicyWebView)!!
        // Robolectric's WebView records the URL it was asked to load without fetching anything.
        assertEquals(PrivacyPolicyFragment.URL, shadowOf(webView).lastLoadedUrl)
    }
}
