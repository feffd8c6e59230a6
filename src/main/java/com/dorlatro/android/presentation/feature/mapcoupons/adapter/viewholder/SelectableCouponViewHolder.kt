/*
 * Draws one coupon row: the title, the expiry text, the new price, the old price struck through by
 * the currency formatter, the checkbox and a rounded image loaded with Glide. bind draws
 * everything for a freshly bound row. bindContent and bindSelect together cover the same views for
 * the adapter's partial payload updates.
 */
package com.dorlatro.android.presentation.feature.mapcoupons.adapter.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dorlatro.android.databinding.ItemCouponSelectableBinding
import com.dorlatro.android.presentation.extension.appendSpanned
import com.dorlatro.android.presentation.extension.dp
import com.dorlatro.android.presentation.util.formatter.CurrencyFormatter

class SelectableCouponViewHolder(
    private val binding: ItemCouponSelectableBinding,
    private val currencyFormatter: CurrencyFormatter,
    private val couponSelect: (String, Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SelectableCouponItem) = with(binding) {
        name.text = item.title
        expirationDate.text = item.expirationDate
        newPrice.text = item.newPrice
        oldPrice.text =
            SpannableStringBuilder().appendSpanned(
                currencyFormatter.format(item.oldPrice),
                StrikethroughSpan(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        // The listener is replaced before isChecked is assigned, so a state change made by the
        // next line reaches couponSelect under this item's id rather than under the id of a
        // previously bound row.
        checked.setOnCheckedChangeListener { _, isChecked -> couponSelect(item.id, isChecked) }
        checked.isChecked = item.isSelected
        loadCouponImage(item.imageUrl)
    }

    fun bindContent(item: SelectableCouponItem) = with(binding) {
        loadCouponImage(item.imageUrl)
        name.text = item.title
        expirationDate.text = item.expirationDate
        newPrice.text = item.newPrice
        oldPrice.text =
            SpannableStringBuilder().appendSpanned(
                currencyFormatter.format(item.oldPrice),
                StrikethroughSpan(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        // The checkbox state is not set here; the adapter calls bindSelect right after this
        // method.
        checked.setOnCheckedChangeListener { _, isChecked -> couponSelect(item.id, isChecked) }
    }

    fun bindSelect(isSelected: Boolean) {
        if (binding.checked.isChecked != isSelected) binding.checked.isChecked = isSelected
    }

    /**
     * Glide.with(binding.image) scopes the request to that view, and loading into the same view
     * replaces any request still pending from the row's previous item. The image is center-cropped
     * first, then its corners are rounded with a radius of 16.dp().
     */
    private fun loadCouponImage(imageUrl: String) {
        Glide.with(binding.image)
            .load(imageUrl)
            .transform(CenterCrop(), RoundedCorners(16.dp()))
            .into(binding.image)
    }
}
