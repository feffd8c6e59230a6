/*
 * Outcomes of a one-off current-location request, for callers to branch on in a when.
 */
package com.dorlatro.android.presentation.feature.location.model

import android.location.Location

sealed class CurrentLocationResult {
        data class Success(val location: Location) : CurrentLocationResult()
        /**
         * Covers both an empty fix and a timeout, which this type doesn't tell apart.
         */
        data object NoLocationDataOrTimeout : CurrentLocationResult()
        data class NoPermission(val ex: SecurityException) : CurrentLocationResult()
        data class Failure(val ex: Exception) : CurrentLocationResult()
    }
