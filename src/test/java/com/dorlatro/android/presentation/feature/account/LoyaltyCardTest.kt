/*
 * Signs in and waits until home's card shows a balance, then opens the card detail. There it
 * checks the status name, percent and balance text, and that the card and the progress ring share
 * the tier colour. It then opens the programme list and reads each tier name from the rows the
 * RecyclerView has laid out.
 */
package com.dorlatro.android.presentation.feature.account

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlatro.android.AppTest
import com.dorlatro.android.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

/** Loyalty card job: home's card → card detail (status, colour, balance, progress) → programme tiers. */
class LoyaltyCardTest : AppTest() {

    /**
     * A non-null find: a missing id fails the test at once with a NullPointerException.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    @Test
    fun cardShowsStatusBalanceProgressAndOpensTheProgramme() {
        signIn()
        val app = launch()
        val home = app.get().window.decorView
        waitUntil { home.find<TextView>(R.id.balanceCard).text.isNotEmpty() }
        home.find<View>(R.id.cumulative_card).performClick()
        waitUntil { app.navController().currentDestination?.id == R.id.cardDetailFragment }

        val card = app.currentFragment()!!.requireView()
        assertEquals("Серебряный лев", card.find<TextView>(R.id.statusCard).text.toString())
        assertEquals("3%", card.find<TextView>(R.id.percentCard).text.toString())
        assertEquals("120 баллов", card.find<TextView>(R.id.balanceCard).text.toString())
        assertEquals(0xFFCFCFCF.toInt(), card.find<MaterialCardView>(R.id.cumulative_card).cardBackgroundColor.defaultColor)
        val progress = card.find<CircularProgressIndicator>(R.id.progressCardDetail)
        assertEquals(0xFFCFCFCF.toInt(), progress.indicatorColor[0])
        // The progress is read only after two seconds of the main looper's posted work have run,
        // so a value set over time has already reached 1500.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(1500, progress.progress)

        card.find<View>(R.id.btnMoreDetails).performClick()
        waitUntil { app.navController().currentDestination?.id == R.id.loyaltyProgramFragment }
        val list = app.currentFragment()!!.requireView().find<RecyclerView>(R.id.recycleLoyaltyProgram)
        // Only rows currently attached as children are read, so all three tiers must fit on screen
        // for the list to match.
        val tiers = (0 until list.childCount).map {
            list.getChildAt(it).find<TextView>(R.id.statusLoyaltyProgram).text.toString()
        }
        assertEquals(listOf("Серебряный лев", "Золотой лев", "Платиновый лев"), tiers)
    }
}
