/*
 * Binds one CouponItem into a coupon row: text, formatted prices, click handling, expired dimming
 * and a Glide-loaded image. bind overwrites every view state, so a recycled holder carries nothing
 * over from its previous item.
 */
package com.dorlatro.android.presentation.adapter.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dorlatro.android.databinding.ItemCouponBinding
import com.dorlatro.android.presentation.extension.appendSpanned
import com.dorlatro.android.presentation.extension.dp
import com.dorlatro.android.presentation.extension.setOnSafeClickListener
import com.dorlatro.android.presentation.util.formatter.CurrencyFormatter

class CouponViewHolder(
    private val currencyFormatter: CurrencyFormatter,
    private val binding: ItemCouponBinding,
    private val itemClick: ((item: CouponItem) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CouponItem) = with(binding) {
        name.text = item.title
        expirationDate.text = item.expirationDate
        newPrice.text = currencyFormatter.format(item.newPrice.toDouble())
        // The strikethrough span covers only the formatted old-price text.
        oldPrice.text = SpannableStringBuilder()
            .appendSpanned(currencyFormatter.format(item.oldPrice), StrikethroughSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        root.setOnSafeClickListener { itemClick?.invoke(item) }
        // With no callback, the row is made non-clickable.
        root.isClickable = itemClick != null
        // Alpha is reset to 1 for live coupons so a reused row that was previously expired is not
        // left dimmed.
        container.alpha = if (item.isExpired) EXPIRED_ALPHA else 1F

        loadCouponImage(item)
    }

    private fun loadCouponImage(item: CouponItem) {
        Glide.with(binding.image)
            .load(item.imageUrl)
            .transform(CenterCrop(), RoundedCorners(16.dp()))
            .into(binding.image)
    }

    companion object {
        private const val EXPIRED_ALPHA = 0.6F
    }
}
