/*
 * Row model for a diffing place list: rows match by id alone, and their content matches by the
 * data class equals over all four fields.
 */
package com.dorlatro.android.presentation.adapter.viewholder

import com.dorlatro.android.presentation.adapter.DiffItem

data class PlaceItem(
    val id: Long,
    val couponId: String?,
    val address: String,
    val workingHours: String,
) : DiffItem {

    override fun areItemsTheSame(newItem: DiffItem): Boolean {
        return newItem is PlaceItem && id == newItem.id
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        return newItem is PlaceItem && this == newItem
    }
}
