/*
 * Feeds SelectableCouponItem rows into a RecyclerView, giving each SelectableCouponViewHolder the
 * adapter's currency formatter and couponSelect callback. ListAdapter diffs each submitted list
 * through DiffCallback. When an item's getChangePayload returns flag strings, the payload overload
 * redraws only the content or the checkbox instead of the whole row.
 */
package com.dorlatro.android.presentation.feature.mapcoupons.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.dorlatro.android.databinding.ItemCouponSelectableBinding
import com.dorlatro.android.presentation.adapter.DiffCallback
import com.dorlatro.android.presentation.adapter.DiffItem
import com.dorlatro.android.presentation.feature.mapcoupons.adapter.viewholder.SelectableCouponItem
import com.dorlatro.android.presentation.feature.mapcoupons.adapter.viewholder.SelectableCouponViewHolder
import com.dorlatro.android.presentation.util.formatter.CurrencyFormatter

/**
 * Every element of currentList is cast to SelectableCouponItem when bound, so a list holding any
 * other DiffItem throws ClassCastException.
 */
class SelectableCouponsAdapter(
    private val currencyFormatter: CurrencyFormatter,
    private val couponSelect: (String, Boolean) -> Unit,
) : ListAdapter<DiffItem, SelectableCouponViewHolder>(DiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableCouponViewHolder {
        return SelectableCouponViewHolder(
            ItemCouponSelectableBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            currencyFormatter,
            couponSelect,
        )
    }

    override fun onBindViewHolder(holder: SelectableCouponViewHolder, position: Int) {
        holder.bind(currentList[position] as SelectableCouponItem)
    }

    override fun onBindViewHolder(
        holder: SelectableCouponViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        payloads.filterIsInstance<List<*>>().flatten().takeIf { it.isNotEmpty() }?.let {
            // The flag lists from getChangePayload of every merged update are read together. No
            // flag list falls back to a full bind through super.
            val isSelectedChanged =
                it.contains(SelectableCouponItem.IS_SELECTED_CHANGED)
            val contentChanged =
                it.contains(SelectableCouponItem.CONTENT_CHANGED)
            // A content change redraws the texts, the struck-through price and the image, and
            // reinstalls the checkbox listener for the item's id.
            if (contentChanged) holder.bindContent(currentList[position] as SelectableCouponItem)
            // Runs for every flagged update, including content-only ones. bindSelect skips the
            // write when the checkbox already matches isSelected.
            holder.bindSelect((currentList[position] as SelectableCouponItem).isSelected)
            // Reached only when the flattened lists hold strings other than the two known flags.
            // The default adapter behaviour then binds the whole row again through
            // onBindViewHolder(holder, position).
            if (contentChanged.not() && isSelectedChanged.not()) {
                super.onBindViewHolder(holder, position, payloads)
            }
        } ?: super.onBindViewHolder(holder, position, payloads)
    }
}
