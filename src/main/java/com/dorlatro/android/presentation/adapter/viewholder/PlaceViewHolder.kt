/*
 * Shows a place's address and working hours in the row binding and reports taps on the whole row
 * with the place id and coupon id.
 */
package com.dorlatro.android.presentation.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dorlatro.android.databinding.ItemPlaceBinding
import com.dorlatro.android.presentation.extension.setOnSafeClickListener

class PlaceViewHolder(
    private val binding: ItemPlaceBinding,
    private val placeClick: (id: Long, couponId: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PlaceItem) {
        // The listener is set again on every bind, so a recycled holder reports its current item;
        // a null couponId is passed as an empty string.
        binding.root.setOnSafeClickListener { placeClick.invoke(item.id, item.couponId.orEmpty()) }
        binding.addressLabel.text = item.address
        binding.workingHoursLabel.text = item.workingHours
    }
}
