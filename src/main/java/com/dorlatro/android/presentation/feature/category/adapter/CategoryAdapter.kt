/*
 * Shows a vertical list of categories, each row holding its own two-column grid of products. Each
 * bind builds a fresh GridLayoutManager and CategoryProductAdapter for that row's grid. All grids
 * share one recycled view pool, so product views can move between rows. A product tap travels up
 * from the inner adapter through nestedProductClick to the FeedbackNestedProduct given at
 * construction, carrying only the product's slug.
 */
package com.dorlatro.android.presentation.feature.category.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlatro.android.data.model.Category
import com.dorlatro.android.databinding.ItemCategoryBinding
import com.dorlatro.android.presentation.extension.convertDpToPx

class CategoryAdapter(
    private val categoryList: List<Category>,
    private val feedbackListener: FeedbackNestedProduct
) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>(),
    CategoryProductAdapter.NestedProduct {

    inner class ViewHolder(val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the host to receive the slug of a product tapped in any row.
     */
    interface FeedbackNestedProduct {
        fun sendSlugProduct(slug: String)
    }

    /**
     * Lives as long as this adapter and is handed to every nested grid, so product holders
     * recycled in one row can be reused by another.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * Reassigned on every bind, so it refers only to the adapter of the most recently bound row.
     */
    private lateinit var categoryProductAdapter: CategoryProductAdapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCategoryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categoryList[position]

        // The first category has no title. Its grid gets a 4dp top padding instead, which a
        // recycled holder drops again for a later category.
        if (position != DEFAULT_CATEGORY) {
            holder.binding.titleCategory.text = category.name
            holder.binding.titleCategory.visibility = View.VISIBLE
            holder.binding.recycleCategory.setPadding(0, 0, 0, 0)
        } else {
            holder.binding.titleCategory.visibility = View.GONE
            holder.binding.recycleCategory.setPadding(
                0,
                convertDpToPx(holder.itemView.context, 4f).toInt(),
                0,
                0
            )
        }

        val spanCount = 2
        val layoutManager = GridLayoutManager(
            holder.binding.root.context, spanCount,
            GridLayoutManager.VERTICAL, false
        )
        // Prefetches as many items as the row holds, so all of a category with 6 products is laid
        // out when the row first appears; this is 0 when relations or products are null.
        layoutManager.initialPrefetchItemCount = category.relations?.products?.size ?: 0
        // Requires relations and products to be non-null, or the !! throws NullPointerException;
        // this adapter passes itself so that clicks come back through nestedProductClick.
        categoryProductAdapter = CategoryProductAdapter(category.relations!!.products!!, this)
        holder.binding.recycleCategory.apply {
            this.layoutManager = layoutManager
            this.setHasFixedSize(true)
            this.setRecycledViewPool(viewPool)
            // The grid does not scroll on its own inside the outer list; the outer list does the
            // scrolling.
            this.isNestedScrollingEnabled = false
            adapter = categoryProductAdapter
        }
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    /**
     * Forwards the slug from any nested grid to the host listener unchanged.
     */
    override fun nestedProductClick(slug: String) {
        feedbackListener.sendSlugProduct(slug)
    }

    companion object {
        const val DEFAULT_CATEGORY = 0
    }
}
