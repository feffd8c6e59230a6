/*
 * Shows promotion banners from the data list of a Promotions object and passes the tapped
 * promotion's detail file to the ClickPromotion listener. When data is null, the count is zero, so
 * no banner is bound.
 */
package com.dorlatro.android.presentation.feature.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dorlatro.android.data.model.Promotion
import com.dorlatro.android.data.model.Promotions
import com.dorlatro.android.databinding.ItemPromotionHomeBinding

class PromotionHomeAdapter(
    var promotions: Promotions,
    private val promotionListener: ClickPromotion
) :
    RecyclerView.Adapter<PromotionHomeAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemPromotionHomeBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface ClickPromotion {
        fun openPdf(url: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPromotionHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If the lookup yields null, an empty Promotion is bound instead, so the picture load and
        // click handler still have an object to read.
        val data = promotions.data?.get(position) ?: Promotion()
        Glide.with(holder.binding.root.context)
            .load(data.preview_picture)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(holder.binding.imagePromotionHome)

        holder.itemView.setOnClickListener {
            promotionListener.openPdf(data.detail_file.toString())
        }
    }

    /**
     * The count reads the same nullable list as onBindViewHolder, so binds stay within its size.
     */
    override fun getItemCount(): Int = promotions.data?.size ?: 0

}
