/*
 * Sorts places nearest first by the distance Location.distanceBetween reports from the customer;
 * with no location the receiver list itself comes back unsorted.
 */
package com.dorlatro.android.presentation.feature.mapcoupons

import android.location.Location
import com.dorlatro.android.domain.Place

/**
 * Nearest place first, by straight-line distance from the customer. Without a location the list
 * is returned in its own order.
 */
internal fun List<Place>.sortByDistanceFromCustomer(customerLocation: Location?): List<Place> {
    customerLocation ?: return this
    // sortedBy is stable, so places at equal distance keep their input order.
    return sortedBy { place ->
        val distance = FloatArray(1)
        Location.distanceBetween(
            customerLocation.latitude,
            customerLocation.longitude,
            place.latitude,
            place.longitude,
            distance
        )
        distance[0]
    }
}
