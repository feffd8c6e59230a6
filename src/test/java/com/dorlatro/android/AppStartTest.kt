/*
 * Checks that a fresh launch gets past the splash and shows HomeFragment as the current fragment.
 */
package com.dorlatro.android

import com.dorlatro.android.presentation.feature.home.HomeFragment
import org.junit.Assert.assertTrue
import org.junit.Test

class AppStartTest : AppTest() {

    @Test
    fun startsAtSplashAndReachesHome() {
        val app = launch()
        assertTrue(app.currentFragment() is HomeFragment)
    }
}
