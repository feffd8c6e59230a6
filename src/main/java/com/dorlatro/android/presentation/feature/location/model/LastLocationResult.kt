/*
 * Outcomes of reading the last known location, as a sealed hierarchy, so a when over it needs no
 * else branch.
 */
package com.dorlatro.android.presentation.feature.location.model

import android.location.Location

sealed class LastLocationResult {
        data class Success(val location: Location) : LastLocationResult()
        /**
         * No cached location was available.
         */
        data object NoLocationData : LastLocationResult()
        data class NoPermission(val ex: SecurityException) : LastLocationResult()
        data class Failure(val ex: Exception) : LastLocationResult()
    }
