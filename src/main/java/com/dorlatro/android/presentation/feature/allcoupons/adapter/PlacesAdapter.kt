/*
 * A ListAdapter of place rows that uses the same DiffCallback as the coupon list. Each holder gets
 * the placeClick callback taking a Long and a String. Every bound item is cast to PlaceItem, so
 * other DiffItem types fail at bind time.
 */
package com.dorlatro.android.presentation.feature.allcoupons.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dorlatro.android.databinding.ItemPlaceBinding
import com.dorlatro.android.presentation.adapter.DiffCallback
import com.dorlatro.android.presentation.adapter.DiffItem
import com.dorlatro.android.presentation.adapter.viewholder.PlaceItem
import com.dorlatro.android.presentation.adapter.viewholder.PlaceViewHolder

class PlacesAdapter(
    private val placeClick: (Long, String) -> Unit) : ListAdapter<DiffItem, PlaceViewHolder>(DiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        // Inflated against the parent for correct layout params but not attached, because
        // RecyclerView attaches the view itself.
        return PlaceViewHolder(
            binding = ItemPlaceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            placeClick = placeClick
        )
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        holder.bind(getItem(position) as PlaceItem)
    }
}
