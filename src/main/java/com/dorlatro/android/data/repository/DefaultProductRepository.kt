package com.dorlatro.android.data.repository

import com.dorlatro.android.data.extension.getAsResource
import com.dorlatro.android.data.model.CardProduct
import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.data.source.ApiServices
import com.dorlatro.android.di.annotation.Api
import com.dorlatro.android.di.annotation.ApiVariant
import javax.inject.Inject

class DefaultProductRepository @Inject constructor(
    @Api(ApiVariant.Remote) private val api: ApiServices,
) : ProductRepository {

    /**
     * The slug goes to the API unchanged, and getAsResource builds the Resource
     * from the call.
     */
    override suspend fun getProduct(slug: String): Resource<CardProduct> {
        return getAsResource { api.getProduct(slug) }
    }
}
