/*
 * Without signing in, opens the menu from home's three-item preview and checks the category tabs
 * and the first category's products. It then checks a product's sizes and prices; a second test
 * opens a product without sizes straight from home. The helpers find views in the current
 * fragment, and item waits until a RecyclerView has bound the given position before returning its
 * row.
 */
package com.dorlatro.android.presentation.feature.category

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dorlatro.android.AppTest
import com.dorlatro.android.MainActivity
import com.dorlatro.android.R
import com.dorlatro.android.presentation.feature.category.adapter.CategoryAdapter
import com.dorlatro.android.presentation.feature.product.ProductFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.android.controller.ActivityController

class MenuTest : AppTest() {

    @Test
    fun menuShowsCategoriesAndAProductWithItsSizesAndPrices() {
        val app = launch()
        // Three items in home's menu preview show that the menu load has arrived.
        waitUntil { app.list(R.id.recycleMenuHome).adapter!!.itemCount == 3 }
        app.view(R.id.btnNextMenu).performClick()
        waitUntil { app.currentFragment() is CategoryFragment }
        val tabs = app.view(R.id.tabsCategory) as TabLayout
        assertEquals(listOf("Кофе", "Выпечка", "Сэндвичи"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // Each category row holds its own product list under the same id, so the nested
        // RecyclerView inside the first row is the coffee list.
        val coffee = item(app.list(R.id.recycleCategory), 0).findViewById<RecyclerView>(R.id.recycleCategory)!!
        // A row first bound for the first category loses its extra top padding when reused for another.
        val categories = app.list(R.id.recycleCategory).adapter as CategoryAdapter
        // A view holder is created and bound by hand, so the same row can then be rebound to a
        // second position.
        val row = categories.createViewHolder(app.list(R.id.recycleCategory), 0).also { categories.bindViewHolder(it, 0) }
        categories.bindViewHolder(row, 1)
        assertEquals(0, row.binding.recycleCategory.paddingTop)
        val cappuccino = item(coffee, 0)
        assertEquals("Капучино", cappuccino.findViewById<TextView>(R.id.product_title)!!.text)
        cappuccino.performClick()

        waitUntil { app.currentFragment() is ProductFragment && app.text(R.id.titleProduct) == "Капучино" }
        assertEquals("180 руб.", app.text(R.id.priceProduct))
        val sizes = app.list(R.id.recycleSizeProduct)
        assertEquals(listOf("0.3 л", "0.4 л"), (0..1).map { item(sizes, it).findViewById<TextView>(R.id.titleItemSize)!!.text })
        item(sizes, 1).findViewById<View>(R.id.itemSize)!!.performClick()
        // Picking the second size replaces the price: 180 for 0.3 l becomes 220 for 0.4 l.
        assertEquals("220 руб.", app.text(R.id.priceProduct))
        assertEquals("Эспрессо, молоко", app.text(R.id.compoundProduct))
    }

    @Test
    fun productWithoutSizesShowsItsOwnPriceFromTheHomePreview() {
        val app = launch()
        item(app.list(R.id.recycleMenuHome), 2).performClick() // espresso
        waitUntil { app.currentFragment() is ProductFragment && app.text(R.id.titleProduct) == "Эспрессо" }
        assertEquals("120 руб.", app.text(R.id.priceProduct))
        assertFalse(app.view(R.id.recycleSizeProduct).isVisible || app.view(R.id.nutritionalProduct).isVisible)
        // The product page is fetched from the server exactly once, even though the price shown
        // came with the home preview.
        assertEquals(1, backend.requests().count { it == "GET /api/v1/products/espresso" })
    }

    private fun ActivityController<MainActivity>.view(id: Int): View =
        currentFragment()!!.requireView().findViewById<View>(id)!!

    private fun ActivityController<MainActivity>.text(id: Int) = (view(id) as TextView).text.toString()

    private fun ActivityController<MainActivity>.list(id: Int) = view(id) as RecyclerView

    private fun item(list: RecyclerView, position: Int): View {
        // findViewHolderForAdapterPosition returns null until the position has been laid out and
        // bound, so the lookup is retried until a holder exists.
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
