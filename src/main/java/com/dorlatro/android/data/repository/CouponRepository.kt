/*
 * Declares the coupon lookup, filtered by place and location, and returns the list wrapped in the
 * presentation State type rather than as a raw response.
 */
package com.dorlatro.android.data.repository

import com.dorlatro.android.domain.coupons.CouponModel
import com.dorlatro.android.presentation.model.State

interface CouponRepository {

  /**
   * Every filter defaults to null, and a null filter is left out of the request. ApiServices has
   * no parameter for loyaltyAccountUid, so it is not sent.
   */
  suspend fun getCoupons(
      placeId: Long? = null,
      loyaltyAccountUid: String? = null,
      lat: String? = null,
      lon: String? = null,
  ): State<List<CouponModel>>

}
