/*
 * A ListAdapter of coupon cards that delegates diffing to DiffCallback. Each created holder gets
 * the shared currency formatter and the optional click callback, and its item view is forced to a
 * fixed width. Items are stored as DiffItem and cast to CouponItem at bind time. A submitted list
 * holding any other DiffItem type therefore throws ClassCastException when that row binds.
 */
package com.dorlatro.android.presentation.feature.allcoupons.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dorlatro.android.databinding.ItemCouponBinding
import com.dorlatro.android.presentation.adapter.DiffCallback
import com.dorlatro.android.presentation.adapter.DiffItem
import com.dorlatro.android.presentation.adapter.viewholder.CouponItem
import com.dorlatro.android.presentation.adapter.viewholder.CouponViewHolder
import com.dorlatro.android.presentation.extension.dp
import com.dorlatro.android.presentation.util.formatter.CurrencyFormatter

/**
 * The default width is 166 dp, converted with system density when the adapter is constructed. For
 * example, that is 332 px at density 2.0.
 */
class CouponsAdapter(
    private val currencyFormatter: CurrencyFormatter,
    private val couponViewHolderWidth: Int = 166.dp(),
    private val itemClick: ((CouponItem) -> Unit)? = null
) : ListAdapter<DiffItem, CouponViewHolder>(DiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        return CouponViewHolder(
            currencyFormatter = currencyFormatter,
            binding = ItemCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemClick = itemClick
        ).apply {
            // Inflating with the parent supplies layoutParams, so they are non-null here. Setting
            // the width overrides whatever width the item layout declares.
            itemView.layoutParams.width = couponViewHolderWidth
        }
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bind(getItem(position) as CouponItem)
    }
}
