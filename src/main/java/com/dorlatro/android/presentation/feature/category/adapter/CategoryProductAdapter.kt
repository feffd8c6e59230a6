/*
 * Binds one product to each cell of a category's grid. It loads the product's preview picture with
 * Glide using a cross-fade, and shows the name and the price rounded to a whole number followed by
 * the currency text. A tap passes the product's slug, turned into a string, to the NestedProduct
 * given at construction.
 */
package com.dorlatro.android.presentation.feature.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dorlatro.android.data.model.Product
import com.dorlatro.android.databinding.ItemCategoryProductBinding
import kotlin.math.roundToInt

class CategoryProductAdapter(
    private val categoryProductList: List<Product>,
    private val productListener: NestedProduct
) :
    RecyclerView.Adapter<CategoryProductAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemCategoryProductBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the outer category adapter to receive the slugs of tapped products.
     */
    interface NestedProduct {
        fun nestedProductClick(slug: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCategoryProductBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = categoryProductList[position]
        Glide.with(holder.itemView.context)
            .load(product.preview_picture)
            .transition(DrawableTransitionOptions.withCrossFade(DEFAULT_TRANSITION))
            .into(holder.binding.productImage)

        holder.binding.productTitle.text = product.name
        // roundToInt rounds ties upward, so a price of 149.5 shows as 150 and 149.4 shows as 149.
        holder.binding.productSubtitle.text =
            "${product.price?.toDouble()?.roundToInt()} ${CURRENCY}"

        // A new listener is set on every bind, so a recycled holder reports the slug of its
        // current product, not its previous one.
        holder.itemView.setOnClickListener {
            productListener.nestedProductClick(product.slug.toString())
        }
    }

    override fun getItemCount(): Int {
        return categoryProductList.size
    }

    companion object {
        /**
         * Cross-fade duration in milliseconds.
         */
        private const val DEFAULT_TRANSITION = 300
        private const val CURRENCY = "руб."
    }
}
