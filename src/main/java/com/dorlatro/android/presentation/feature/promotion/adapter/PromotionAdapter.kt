/*
 * Shows a fixed list of promotions in a RecyclerView. Each row loads its preview picture with
 * Glide and, when tapped, passes the promotion's detail file as text to the ClickPromotion
 * listener. onBindViewHolder reads the list by position and getItemCount reports its size, so both
 * depend on the same list.
 */
package com.dorlatro.android.presentation.feature.promotion.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dorlatro.android.data.model.Promotion
import com.dorlatro.android.databinding.ItemPromotionBinding

class PromotionAdapter(
    private val promotionList: List<Promotion>,
    private val promotionListener: ClickPromotion
) : RecyclerView.Adapter<PromotionAdapter.ViewHolder>(){

    interface ClickPromotion{
        fun openPdf(url:String)
    }

    inner class ViewHolder(val binding: ItemPromotionBinding): RecyclerView.ViewHolder(binding.root){

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPromotionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val promotion = promotionList[position]
        // The image fades in over 300 ms. A new load into a reused image view replaces the request
        // that the holder's previous row started.
        Glide.with(holder.binding.root.context)
            .load(promotion.preview_picture)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(holder.binding.imagePromotion)
        // The listener is set again on every bind, so a recycled row opens the file of the
        // promotion it now shows.
        holder.itemView.setOnClickListener {
            // toString() turns whatever detail_file holds into the text passed to openPdf.
            promotionListener.openPdf(promotion.detail_file.toString())
        }
    }

    override fun getItemCount(): Int {
        return promotionList.size
    }
}
