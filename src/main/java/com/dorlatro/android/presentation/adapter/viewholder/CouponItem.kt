/*
 * Display-ready coupon row, compared by id for identity and by every field for contents.
 */
package com.dorlatro.android.presentation.adapter.viewholder

import com.dorlatro.android.presentation.adapter.DiffItem

data class CouponItem(
    val id: String,
    val imageUrl: String,
    val title: String,
    val oldPrice: Double,
    val newPrice: String,
    val expirationDate: String,
    val isExpired: Boolean
) : DiffItem {

    override fun areItemsTheSame(newItem: DiffItem): Boolean = newItem is CouponItem && id == newItem.id

    /**
     * Data-class equality covers every field, so a changed text or expiry flag counts as changed
     * content.
     */
    override fun areContentsTheSame(newItem: DiffItem): Boolean = newItem is CouponItem && this == newItem
}
