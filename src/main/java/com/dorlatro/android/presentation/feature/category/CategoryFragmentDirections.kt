/*
 * Builds the navigation action from the category screen to the product screen. A private data
 * class pairs the action id with a bundle holding the slug under "slug", and is created only
 * through the companion factory.
 */
package com.dorlatro.android.presentation.feature.category

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorlatro.android.R

class CategoryFragmentDirections private constructor() {
    private data class ActionCategoryFragmentToProductFragment(
        val slug: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_categoryFragment_to_productFragment

        /**
         * A fresh Bundle is built on every read, so callers cannot change the stored slug through
         * it.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("slug", this.slug)
                return result
            }
    }

    companion object {
        fun actionCategoryFragmentToProductFragment(slug: String): NavDirections =
            ActionCategoryFragmentToProductFragment(slug)
    }
}
