package com.dorlatro.android.presentation.feature.coupons

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorlatro.android.AppTest
import com.dorlatro.android.R
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class CouponsJobsTest : AppTest() {

    @Test
    fun explore() {
        ShadowLog.stream = System.out
        signIn()
        val app = launch()
        val home = app.currentFragment()!!
        waitUntil { home.requireView().findViewById<View>(R.id.cvCoupons)!!.isShown }
        home.requireView().findViewById<View>(R.id.cvCoupons)!!.performClick()
        waitUntil { app.navController().currentDestination?.id == R.id.couponsTabFragment }
        val end = System.currentTimeMillis() + 4000
        waitUntil { System.currentTimeMillis() > end }
        dump(app.get().window.decorView, "")
        println(backend.requests())
    }

    private fun dump(v: View, ind: String) {
        if (!v.isShown) return
        val name = try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }
        println("$ind${v.javaClass.simpleName} $name ${(v as? TextView)?.text ?: ""}")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$ind ")
    }
}
