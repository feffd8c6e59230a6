/*
 * Fetches a coupon order and places new orders through the remote API, running each call inside
 * getAsResource and converting the response data into a CouponOrder with the injected date
 * formatter.
 */
package com.dorlatro.android.data.repository

import com.dorlatro.android.data.extension.getAsResource
import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.data.model.map
import com.dorlatro.android.data.model.response.toModel
import com.dorlatro.android.data.source.ApiServices
import com.dorlatro.android.di.annotation.Api
import com.dorlatro.android.di.annotation.ApiVariant
import com.dorlatro.android.domain.CouponOrder
import com.dorlatro.android.presentation.util.formatter.DateFormatter
import javax.inject.Inject

class OrderRepositoryImpl @Inject constructor(
    @Api(variant = ApiVariant.Mock) private val apiMock: ApiServices,
    @Api(variant = ApiVariant.Remote) private val api: ApiServices,
    private val dateTimeFormatter: DateFormatter
) : OrderRepository {

    override suspend fun getCouponOrder(): Resource<CouponOrder> {
        val remoteResponse = getAsResource {
            api.getOrder()
        }
        // Conversion runs inside Resource.map, passing the injected formatter to toModel.
        return remoteResponse.map { it.data!!.toModel(dateTimeFormatter) }
    }

    override suspend fun makeOrder(
        placeId: Long,
        offerUids: String
    ): Resource<CouponOrder> {
        // Follows the same getAsResource and map path as getCouponOrder, forwarding offerUids as
        // one string.
        val remoteResponse = getAsResource {
            api.makeOrder(placeId, offerUids)
        }
        return remoteResponse.map { it.data!!.toModel(dateTimeFormatter) }
    }

}
