/*
 * Holds one coupon row's display values and tells the shared diff machinery how two rows compare.
 * Rows are the same item when their ids match and have the same contents when every data class
 * field is equal. When rows differ, a list of flag strings names which group of fields changed.
 */
package com.dorlatro.android.presentation.feature.mapcoupons.adapter.viewholder

import com.dorlatro.android.presentation.adapter.DiffItem

data class SelectableCouponItem(
    val id: String,
    val imageUrl: String,
    val title: String,
    val expirationDate: String,
    val oldPrice: Double,
    val newPrice: String,
    val isSelected: Boolean,
) : DiffItem {
    override fun areItemsTheSame(newItem: DiffItem): Boolean {
        return newItem is SelectableCouponItem && this.id == newItem.id
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        return newItem is SelectableCouponItem && this == newItem
    }

    /**
     * For a row that goes from unselected to selected and also gets a new title, the result is
     * [IS_SELECTED_CHANGED, CONTENT_CHANGED]. The id is not compared here. A null result means no
     * payload, which leads to a full bind.
     */
    override fun getChangePayload(newItem: DiffItem): Any? {
        val changes = mutableListOf<String>()

        if (newItem is SelectableCouponItem) {
            if (this.isSelected != newItem.isSelected) {
                changes.add(IS_SELECTED_CHANGED)
            }
            if (this.imageUrl != newItem.imageUrl || this.title != newItem.title || this.oldPrice != newItem.oldPrice ||
                this.expirationDate != newItem.expirationDate || this.newPrice != newItem.newPrice) {
                changes.add(CONTENT_CHANGED)
            }
        }

        return if (changes.isEmpty()) null else changes
    }

    companion object {
        const val IS_SELECTED_CHANGED = "IS_SELECTED_CHANGED"
        const val CONTENT_CHANGED = "CONTENT_CHANGED"
    }
}
