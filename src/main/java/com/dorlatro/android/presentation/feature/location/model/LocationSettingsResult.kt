/*
 * Outcomes of checking the device's location settings, with Play services errors split by whether
 * the user can fix them.
 */
package com.dorlatro.android.presentation.feature.location.model

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse

sealed class LocationSettingsResult {
        data class SettingsSatisfied(val settingsResponse: LocationSettingsResponse) : LocationSettingsResult()
        /**
         * Settings fall short, and no dialog can change them.
         */
        data class SettingsUnresolvable(val ex: ApiException) : LocationSettingsResult()
        /**
         * The exception can start a resolution that prompts the user to change settings.
         */
        data class SettingsResolvable(val ex: ResolvableApiException) : LocationSettingsResult()
        data class Failure(val ex: Exception) : LocationSettingsResult()
    }
