/*
 * Fetches coupons from the remote ApiServices and turns the reply into presentation State.
 * getAsResource wraps the call, map converts the reply's data list into CouponModel values with
 * the DateFormatter, and mapToState adapts the result.
 */
package com.dorlatro.android.data.repository

import com.dorlatro.android.data.extension.getAsResource
import com.dorlatro.android.data.model.map
import com.dorlatro.android.data.model.response.coupons.toModel
import com.dorlatro.android.data.source.ApiServices
import com.dorlatro.android.di.annotation.Api
import com.dorlatro.android.di.annotation.ApiVariant
import com.dorlatro.android.domain.coupons.CouponModel
import com.dorlatro.android.presentation.model.State
import com.dorlatro.android.presentation.model.mapToState
import com.dorlatro.android.presentation.util.formatter.DateFormatter
import javax.inject.Inject

class DefaultCouponRepository @Inject constructor(
    @Api(ApiVariant.Mock) private val apiMock: ApiServices,
    @Api(ApiVariant.Remote) private val api: ApiServices,
    private val dateTimeFormatter: DateFormatter
) : CouponRepository {

    /**
     * Coupons come from the remote api; the mock has no coupon list. Dates are read in the server
     * timezone by the mappers.
     */
    override suspend fun getCoupons(
        placeId: Long?,
        loyaltyAccountUid: String?,
        lat: String?,
        lon: String?,
    ): State<List<CouponModel>> {
        return getAsResource {
            // Arguments are passed by name, so the order of the ApiServices parameters does not
            // matter here.
            api.getCoupons(latitude = lat, longitude = lon, placeId = placeId)
        }
            .map { it.data.orEmpty().toModel(dateTimeFormatter) }
            .mapToState()
    }
}
