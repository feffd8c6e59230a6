/*
 * Only outRect.top is set, from the child's adapter position, so rows get no side or bottom
 * offsets.
 */
package com.dorlatro.android.presentation.feature.allcoupons.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorlatro.android.presentation.extension.dp

/**
 * Spacing for the vertical places list: a gap above every row but the first.
 */
class PlacesDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // For example, with three rows, row 0 sits flush and rows 1 and 2 each get ITEM_SPACING
        // above them, giving two gaps.
        outRect.top = if (position == 0) 0 else ITEM_SPACING.dp()
    }

    companion object {
        private const val ITEM_SPACING = 8
    }
}
