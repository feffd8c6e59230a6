/*
 * Shows a row of size choices built from a list of offers and tracks which one the user picked.
 * Each bound row shows its offer's size and is styled dark when its position equals
 * selectedPosition, and light otherwise. A tap stores the new position, reports the offer through
 * itemClick, then redraws every row. While listOffers is null the adapter reports no items.
 */
package com.dorlatro.android.presentation.feature.product.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorlatro.android.data.model.Offers
import com.dorlatro.android.databinding.ItemChoiceSizeBinding

import javax.inject.Inject

class ProductSizeAdapter @Inject constructor():
    RecyclerView.Adapter<ProductSizeAdapter.ViewHolder>() {

    var listOffers: List<Offers>? = null
    /**
     * Null means no row is highlighted. It holds an index rather than an offer, so replacing
     * listOffers keeps the highlight on whatever sits at that index.
     */
    var selectedPosition: Int? = null
    var itemClick: ((Offers) -> Unit)? = null

    inner class ViewHolder(val binding: ItemChoiceSizeBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemChoiceSizeBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val offer = listOffers?.get(position)
        // If the offer's size is null, toString() on it gives the text "null".
        holder.binding.titleItemSize.text = offer?.size.toString()

        // Dark style for the selected size, light style for the others
        fun onItemSelected(position: Int, adapter: ProductSizeAdapter, holder: ViewHolder) {
            if (position == adapter.selectedPosition) {
                holder.binding.titleItemSize.setTextColor(Color.parseColor("#FFFFFF"))
                holder.binding.itemSize.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor("#090A0A")))
                holder.binding.itemSize.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#090A0A")))
            } else {
                holder.binding.titleItemSize.setTextColor(Color.parseColor("#090A0A"))
                holder.binding.itemSize.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor("#FFFFFF")))
                holder.binding.itemSize.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#FAFAFA")))
            }
        }

        holder.binding.itemSize.setOnClickListener {
            if (offer != null) {
                // This uses the position captured when the row was bound.
                selectedPosition = position
                itemClick?.invoke(offer)
                // Every row is rebound, so the old choice turns light and the new one turns dark
                // in one pass.
                notifyDataSetChanged()
            }
        }
        // This runs on every bind because recycled holders keep the colours from the row they
        // showed before.
        onItemSelected(position, this, holder)
    }

    override fun getItemCount(): Int {
        return listOffers?.size ?: 0
    }
}
