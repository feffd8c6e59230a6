/*
 * Outcomes of asking for a location that can fail on permission, on settings or otherwise.
 */
package com.dorlatro.android.presentation.feature.location.model

import android.location.Location
import com.google.android.gms.common.api.ResolvableApiException

sealed class RequestLocationResult {
        data class Success(val location: Location) : RequestLocationResult()
        data class NoPermission(val ex: SecurityException) : RequestLocationResult()
        /**
         * Settings need a user prompt first, and this exception carries the resolution that starts
         * it.
         */
        data class SettingsResolvable(val ex: ResolvableApiException) :
            RequestLocationResult()

        data class Failure(val ex: Exception) : RequestLocationResult()
    }
