/*
 * Draws a fixed row of eleven prize icons showing how many cups are held toward the last slot.
 * Each bind picks one of three drawables from remainsCups and the item's 1-based number, then
 * loads it with Glide using a 300 ms cross-fade. remainsCups is fixed at construction, so showing
 * a new count takes a new adapter.
 */
package com.dorlatro.android.presentation.feature.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dorlatro.android.R
import com.dorlatro.android.databinding.ItemPrizeHomeBinding

class PrizeHomeAdapter(
    private val remainsCups: Int,
) :
    RecyclerView.Adapter<PrizeHomeAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemPrizeHomeBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * This is both the item count and the number of the final slot, the only slot that can show
     * the ready icon.
     */
    private val maxCount = 11

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeHomeAdapter.ViewHolder {
        val binding = ItemPrizeHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: PrizeHomeAdapter.ViewHolder,
        position: Int,
    ) {
        val activeIcon = R.drawable.item_price_active_icon
        val unactiveIcon = R.drawable.item_prize_unactive_icon
        val readyIcon = R.drawable.item_prize_ready_icon

        // With no cups, items 1 to 10 are inactive and item 11 is ready.
        if (remainsCups == 0) {
            if (position + 1 < maxCount) {
                Glide.with(holder.itemView.context)
                    .load(unactiveIcon)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(holder.binding.imagePrizeHome)
            } else {
                Glide.with(holder.itemView.context)
                    .load(readyIcon)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(holder.binding.imagePrizeHome)
            }
        } else {
            // The active check comes first. With remainsCups of 4, items 1 to 4 are active, 5 to
            // 10 inactive and 11 ready. With 11 or more, every item is active, including the last.
            // A negative count fails this check and gives the same row as zero.
            if (position + 1 <= remainsCups) {
                Glide.with(holder.itemView.context)
                    .load(activeIcon)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(holder.binding.imagePrizeHome)
            } else if (position + 1 == maxCount) {
                Glide.with(holder.itemView.context)
                    .load(readyIcon)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(holder.binding.imagePrizeHome)
            } else {
                Glide.with(holder.itemView.context)
                    .load(unactiveIcon)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(holder.binding.imagePrizeHome)
            }
        }
    }

    override fun getItemCount(): Int = maxCount

}
