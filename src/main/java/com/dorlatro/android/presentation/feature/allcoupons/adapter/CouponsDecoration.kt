/*
 * Only left and right are set, from the child's adapter position. The gap sits on the left of
 * every card after the first, so neighbours end up one ITEM_SPACING apart and nothing is added
 * above or below.
 */
package com.dorlatro.android.presentation.feature.allcoupons.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorlatro.android.presentation.extension.dp

/**
 * Spacing for the horizontal coupons row: a screen margin before the first and after the last
 * card, and a gap between neighbours.
 */
class CouponsDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position and keeps no offsets.
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) EDGE_SPACING.dp() else ITEM_SPACING.dp()
        // A single card is both first and last, so it gets EDGE_SPACING on both sides.
        outRect.right = if (position == state.itemCount - 1) EDGE_SPACING.dp() else 0
    }

    companion object {
        private const val EDGE_SPACING = 16
        private const val ITEM_SPACING = 8
    }
}
