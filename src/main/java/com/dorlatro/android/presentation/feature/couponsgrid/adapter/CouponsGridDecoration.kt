/*
 * For each child, the column is the adapter position modulo the span count, so every item counts
 * as one span wide. Side offsets are cut so each column loses the same width and every inner gap
 * equals spacing.
 */
package com.dorlatro.android.presentation.feature.couponsgrid.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlatro.android.presentation.extension.dp

/**
 * Even spacing for the coupons grid: every column gets the same width, with a
 * margin at the outer edges and a gap between cards. The span count is read from the
 * GridLayoutManager.
 */
class CouponsGridDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Any other layout manager is treated as one column, which then gets spacing on both
        // sides.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        val spacing = SPACING.dp()
        // Each column gives up the same total width, e.g. with 2 columns: left 16/right 8 and
        // left 8/right 16.
        outRect.left = spacing - column * spacing / spanCount
        // Multiplying before dividing limits rounding. For example, spacing 48 with 3 columns
        // gives left/right offsets of 48/16, 32/32 and 16/48, so both inner gaps are 48.
        outRect.right = (column + 1) * spacing / spanCount
        // The first row also gets a top margin; every row gets a gap below it.
        if (position < spanCount) outRect.top = spacing
        outRect.bottom = spacing
    }

    companion object {
        private const val SPACING = 16
    }
}
