/*
 * Drives the two ways into the PDF reader: from the home promotions list through the promotions
 * screen, and straight from a home carousel item. Each test follows the real fragments and waits
 * for the reader to request the promotion's PDF from the backend, which shows which item was
 * opened. The private helpers find views in the current fragment and wait for a list row to be
 * laid out before returning it for a click.
 */
package com.dorlatro.android.presentation.feature.promotion

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorlatro.android.AppTest
import com.dorlatro.android.MainActivity
import com.dorlatro.android.R
import com.dorlatro.android.presentation.feature.pdf_reader.PdfReaderFragment
import com.github.barteksc.pdfviewer.PDFView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

class PromotionsTest : AppTest() {

    @Test
    fun promotionsListOpensThePromotionPdf() {
        val app = launch()
        // Waiting for both carousel items means home has its data before the next button is used.
        waitUntil { app.list(R.id.recycleActionHome).adapter!!.itemCount == 2 }
        app.view(R.id.btnNextAction).performClick()
        waitUntil { app.currentFragment() is PromotionFragment }
        item(app.list(R.id.recyclePromotion), 1).performClick()
        waitUntil { app.currentFragment() is PdfReaderFragment }
        waitUntil { "GET /files/promo-2.pdf" in backend.requests() }
        // Pdfium's native library does not load here, so the viewer takes its own error path.
        waitUntil { ShadowLog.getLogsForTag("PDFView").any { it.msg == "load pdf error" } }
        // A recycled viewer after the logged error shows the error path was taken, not a page
        // drawn.
        assertTrue((app.view(R.id.pdfReader) as PDFView).isRecycled)
        assertTrue(app.currentFragment() is PdfReaderFragment)
    }

    @Test
    fun homeCarouselOpensThePdfDirectly() {
        val app = launch()
        item(app.list(R.id.recycleActionHome), 0).performClick()
        waitUntil { app.navController().currentDestination?.id == R.id.pdfReaderFragment }
        waitUntil { "GET /files/promo-1.pdf" in backend.requests() }

        // Without the network the reader opens and stays, empty.
        app.navController().popBackStack()
        waitUntil { app.currentFragment()?.view?.findViewById<View>(R.id.recycleActionHome) != null }
        backend.stop()
        item(app.list(R.id.recycleActionHome), 0).performClick()
        waitUntil { app.currentFragment() is PdfReaderFragment }
        // With the backend stopped the download cannot succeed; the sleep and the idle give a
        // failure time to reach the main thread, and the reader must still be showing afterwards.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.currentFragment() is PdfReaderFragment)
    }

    private fun ActivityController<MainActivity>.view(id: Int): View =
        currentFragment()!!.requireView().findViewById<View>(id)!!

    private fun ActivityController<MainActivity>.list(id: Int) = view(id) as RecyclerView

    private fun item(list: RecyclerView, position: Int): View {
        // findViewHolderForAdapterPosition is null until the row is laid out, so the click target
        // is awaited first.
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
