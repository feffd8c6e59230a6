package com.dorlatro.android.account

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlatro.android.AppTest
import com.dorlatro.android.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

class LoyaltyCardTest : AppTest() {

    @Test
    fun cardShowsStatusBalanceProgressAndOpensTheProgramme() {
        signIn()
        val app = launch()
        waitUntil { app.get().findViewById<TextView>(R.id.balanceCard).text.isNotEmpty() }
        app.get().findViewById<MaterialCardView>(R.id.cumulative_card).performClick()
        waitUntil { app.navController().currentDestination?.id == R.id.cardDetailFragment }

        val screen = app.currentFragment()!!.requireView()
        assertEquals("Серебряный лев", screen.findViewById<TextView>(R.id.statusCard).text.toString())
        assertEquals("3%", screen.findViewById<TextView>(R.id.percentCard).text.toString())
        assertEquals("120 баллов", screen.findViewById<TextView>(R.id.balanceCard).text.toString())
        val card = screen.findViewById<MaterialCardView>(R.id.cumulative_card)
        assertEquals(0xFFCFCFCF.toInt(), card.cardBackgroundColor.defaultColor)
        ShadowLooper.idleMainLooper(Duration.ofSeconds(3))
        assertEquals(1500, screen.findViewById<CircularProgressIndicator>(R.id.progressCardDetail).progress)

        screen.findViewById<android.view.View>(R.id.btnMoreDetails).performClick()
        waitUntil { app.navController().currentDestination?.id == R.id.loyaltyProgramFragment }
        val list = app.currentFragment()!!.requireView().findViewById<RecyclerView>(R.id.recycleLoyaltyProgram)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val tiers = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.statusLoyaltyProgram).text.toString()
        }
        assertEquals(listOf("Серебряный лев", "Золотой лев", "Платиновый лев"), tiers)
    }
}
