/*
 * Loads locations and places from the remote ApiServices. Locations are wrapped by getAsResource.
 * Places are fetched in one call, and each result is mapped to a domain Place tagged with a coupon
 * id, giving a State.
 */
package com.dorlatro.android.data.repository

import com.dorlatro.android.data.extension.getAsResource
import com.dorlatro.android.data.model.Locations
import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.data.model.response.toModel
import com.dorlatro.android.data.source.ApiServices
import com.dorlatro.android.di.annotation.Api
import com.dorlatro.android.di.annotation.ApiVariant
import com.dorlatro.android.domain.Place
import com.dorlatro.android.presentation.model.State
import javax.inject.Inject
import kotlinx.coroutines.CancellationException

class DefaultPlaceRepository @Inject constructor(
    @Api(ApiVariant.Remote) private val api: ApiServices,
    @Api(ApiVariant.Mock) private val apiMock: ApiServices,
) : PlaceRepository {

    override suspend fun getLocations(): Resource<Locations> {
        return getAsResource { api.getLocation() }
    }

    override suspend fun getPlaces(
        couponIds: List<String>?,
        latitude: String?,
        longitude: String?,
    ): State<List<Place>> {
        // Any exception from the call but a cancellation becomes State.Error with its message, or
        // an empty string when the message is null.
        return runCatching {
            // The coupon ids are sent as one comma-separated string, so ["a","b"] becomes "a,b"; a
            // null list sends null.
            api.getPlaces(
                latitude = latitude,
                longitude = longitude,
                couponId = couponIds?.joinToString(separator = ","),
            )
        }.fold(
            onSuccess = { places ->
                val couponsToLookFor = couponIds?.size ?: 0

                // Places beyond the number of given coupons fall back to the first coupon
                val placeModels = places.data?.mapIndexed { index, place ->
                    val couponId = if (couponsToLookFor == 0) {
                        // A null or empty coupon list leaves every place without a coupon id.
                        null
                    } else if (couponsToLookFor <= index) {
                        couponIds?.get(0)
                    } else {
                        // With ids ["a","b"] and three places, index 0 gets "a", index 1 gets "b",
                        // and index 2 falls back to "a".
                        couponIds?.get(index)
                    }
                    // A response whose data is null yields a successful empty list, not an error.
                    place.toModel(couponId)
                }.orEmpty()
                State.Success(placeModels)
            },
            onFailure = {
                if (it is CancellationException) throw it
                State.Error(it.message.orEmpty(), null)
            }
        )
    }
}
