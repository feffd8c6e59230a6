/*
 * DiffUtil asks areItemsTheSame first, asks areContentsTheSame only for pairs that matched, and
 * asks getChangePayload only when the contents differ. Each answer comes from the old item, given
 * the new one.
 */
package com.dorlatro.android.presentation.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Hands every comparison to the old item, so each DiffItem decides its own identity, content and
 * payload.
 */
class DiffCallback : DiffUtil.ItemCallback<DiffItem>() {
    override fun areItemsTheSame(oldItem: DiffItem, newItem: DiffItem): Boolean =
        oldItem.areItemsTheSame(newItem)

    override fun areContentsTheSame(oldItem: DiffItem, newItem: DiffItem): Boolean =
        oldItem.areContentsTheSame(newItem)

    override fun getChangePayload(oldItem: DiffItem, newItem: DiffItem): Any? =
        oldItem.getChangePayload(newItem)
}
