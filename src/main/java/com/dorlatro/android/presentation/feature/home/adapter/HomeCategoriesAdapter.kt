/*
 * Shows products as cards with a picture, name and whole-number price, and reports a tap to the
 * HomeCategories listener by the product's slug. productList is read on every bind and size query,
 * so a caller that replaces it must notify the adapter.
 */
package com.dorlatro.android.presentation.feature.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dorlatro.android.data.model.Product
import com.dorlatro.android.databinding.ItemMenuHomeBinding
import kotlin.math.roundToInt

class HomeCategoriesAdapter(
    var productList: List<Product>,
    private val productListener: HomeCategories
) :
    RecyclerView.Adapter<HomeCategoriesAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemMenuHomeBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface HomeCategories {
        fun openProduct(slug: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMenuHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = productList[position]
        Glide.with(holder.binding.root.context)
            .load(data.preview_picture)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(holder.binding.productImage)

        holder.binding.productTitle.text = data.name
        // The price is converted to a Double and rounded before the suffix is added, so a price of
        // 149.6 shows as "150 руб.".
        holder.binding.productSubtitle.text = "${data.price?.toDouble()?.roundToInt()} руб."

        // The click listener is set again on each bind, replacing the one left by the holder's
        // previous product.
        holder.itemView.setOnClickListener {
            productListener.openProduct(data.slug.toString())
        }
    }

    override fun getItemCount(): Int = productList.size

}
