/*
 * Declares placing an order for a place with offer uids given as one string, and reading the
 * coupon order, both returning Resource<CouponOrder>.
 */
package com.dorlatro.android.data.repository

import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.domain.CouponOrder

interface OrderRepository {

    suspend fun makeOrder(
        placeId: Long,
        offerUids: String,
    ): Resource<CouponOrder>

    suspend fun getCouponOrder(): Resource<CouponOrder>
}
