/*
 * Declares loading a single card product by its slug, with the result wrapped in Resource.
 */
package com.dorlatro.android.data.repository

import com.dorlatro.android.data.model.CardProduct
import com.dorlatro.android.data.model.Resource

interface ProductRepository {

  suspend fun getProduct(slug: String): Resource<CardProduct>

}
