/*
 * Builds query values: a location as longitude then latitude, and coupon ids joined by commas.
 */
package com.dorlatro.android.presentation.extension

import android.location.Location

fun Location.toQueryParam(): String = "$longitude,$latitude"

fun couponsIdsToQueryParam(ids: List<String>): String {
    return buildString {
        ids.forEachIndexed { index, id ->
            append(id)
            // This skips the comma after the last id, so [a, b] gives "a,b".
            if (index != ids.lastIndex) {
                append(",")
            }
        }
    }
}
