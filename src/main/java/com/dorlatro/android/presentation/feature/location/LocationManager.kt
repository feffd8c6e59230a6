/*
 * Resolves one device location through Google Play services' fused location provider, as a chain
 * of suspend steps. requestLocation first checks the location settings, and only when they are
 * satisfied does it read the cached last location. If that location is missing or older than the
 * configured age, it asks for a fresh fix. Each step maps the failures of its awaited Task into a
 * sealed result type and rethrows cancellation, and extension handlers turn those results into a
 * RequestLocationResult. One AtomicInteger, created per requestLocation call, travels through the
 * chain so that an empty fresh-fix answer restarts the whole chain a bounded number of times.
 */
package com.dorlatro.android.presentation.feature.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import androidx.annotation.VisibleForTesting
import com.dorlatro.android.presentation.feature.location.model.CurrentLocationResult
import com.dorlatro.android.presentation.feature.location.model.LastLocationResult
import com.dorlatro.android.presentation.feature.location.model.LocationSettingsResult
import com.dorlatro.android.presentation.feature.location.model.RequestLocationResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import java.time.Instant
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.tasks.await

/**
 * Class for working with device geolocation
 * @property lastLocationUpdateAgeMillis max age of location, received in [LocationManager.requestLocation],
 * to decide using getLastLocation or getCurrentLocation
 */
@SuppressLint("MissingPermission")
class LocationManager(appContext: Context) {
    /**
     * Both clients are built once per instance from the given context and are shared by every
     * request made through this object.
     */
    private val locationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(appContext)
    private val settingsLocationClient: SettingsClient =
        LocationServices.getSettingsClient(appContext)

    /**
     * Defaults to 15 seconds and is read again at each age check, so a value set through the
     * setter applies to the next cached-location decision.
     */
    private var lastLocationUpdateAgeMillis: Long = 15_000L

    /**
     * The value is stored as given with no range check; zero or a negative value makes almost
     * every cached location count as stale.
     */
    fun setLastLocationUpdateAgeMillis(millis: Long) {
        lastLocationUpdateAgeMillis = millis
    }

    /**
     * Main function for requesting device geolocation
     * - checks location settings, then uses the last location if it is not older than
     * [lastLocationUpdateAgeMillis], otherwise requests the current location
     */
    suspend fun requestLocation(): RequestLocationResult = requestLocationInternal(AtomicInteger(0))

    /**
     * A cached fix is fresh while its time plus the allowed age is not before now. For example, a
     * fix at 100_000 ms with an age of 15_000 is still fresh at 115_000 ms, the boundary included,
     * and stale at 115_001 ms.
     */
    private fun checkLastLocationUpdateAgeValid(lastLocation: Location): Boolean {
        val nowInstant = Instant.now()
        return !Instant.ofEpochMilli(lastLocation.time)
            .plusMillis(lastLocationUpdateAgeMillis)
            .isBefore(nowInstant)

    }

    /**
     * Retries re-enter here with the same counter, so each retry runs the settings check again
     * before touching the cached location.
     */
    private suspend fun requestLocationInternal(currentRetriesCountAtomic: AtomicInteger): RequestLocationResult =
        checkLocationSettingsSafely()
            .handleCheckLocationResult(currentRetriesCountAtomic)

    private suspend fun CurrentLocationResult.handleCurrentLocationResult(
        currentRetriesCountAtomic: AtomicInteger
    ): RequestLocationResult {
        return when (this@handleCurrentLocationResult) {
            is CurrentLocationResult.Failure -> RequestLocationResult.Failure(ex)

            // A null result from a fresh request is the only case that retries. Failures, missing
            // permission and success all end the chain at once.
            CurrentLocationResult.NoLocationDataOrTimeout -> {
                // getAndIncrement returns the old count. With MAX_RETRIES_COUNT at 1, the first
                // empty answer reads 0 and retries, and the second reads 1 and fails.
                if (currentRetriesCountAtomic.getAndIncrement() < MAX_RETRIES_COUNT) {
                    requestLocationInternal(currentRetriesCountAtomic)
                } else {
                    RequestLocationResult.Failure(RuntimeException("Failed to get location"))
                }
            }

            is CurrentLocationResult.NoPermission -> RequestLocationResult.NoPermission(ex)

            is CurrentLocationResult.Success -> RequestLocationResult.Success(location)
        }
    }

    private suspend fun LastLocationResult.handleLastLocationResult(
        currentRetriesCountAtomic: AtomicInteger
    ): RequestLocationResult {
        return when (this@handleLastLocationResult) {
            is LastLocationResult.Failure -> RequestLocationResult.Failure(ex)

            // With no cached location, the code falls through to a fresh request, which carries
            // the same retry counter.
            LastLocationResult.NoLocationData -> {
                getCurrentLocationSafely().handleCurrentLocationResult(currentRetriesCountAtomic)
            }

            is LastLocationResult.NoPermission -> RequestLocationResult
                .NoPermission(ex)

            is LastLocationResult.Success -> {
                // A stale cached location is not returned. It triggers a fresh request instead.
                if (!checkLastLocationUpdateAgeValid(location)) {
                    getCurrentLocationSafely().handleCurrentLocationResult(currentRetriesCountAtomic)
                } else {
                    RequestLocationResult.Success(location)
                }
            }
        }
    }

    private suspend fun LocationSettingsResult.handleCheckLocationResult(
        currentRetriesCountAtomic: AtomicInteger
    ): RequestLocationResult {
        // Only satisfied settings go on to a location read. A resolvable result is handed back so
        // the caller can prompt the user to change the settings.
        return when (this@handleCheckLocationResult) {
            is LocationSettingsResult.Failure -> RequestLocationResult.Failure(ex)

            is LocationSettingsResult.SettingsResolvable -> RequestLocationResult
                .SettingsResolvable(ex)

            is LocationSettingsResult.SettingsSatisfied -> getLastLocationSafely()
                .handleLastLocationResult(currentRetriesCountAtomic)

            is LocationSettingsResult.SettingsUnresolvable -> RequestLocationResult
                .Failure(ex)
        }
    }

    @VisibleForTesting
    suspend fun getLastLocationSafely(): LastLocationResult {
        return try {
            // The lastLocation Task can complete with null, and that null becomes NoLocationData
            // rather than an error.
            locationClient.lastLocation
                .await()
                ?.let { LastLocationResult.Success(it) }
                ?: LastLocationResult.NoLocationData
        } catch (securityEx: SecurityException) {
            LastLocationResult.NoPermission(securityEx)
        } catch (cEx: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation propagates instead of being
            // reported as a Failure by the generic catch below.
            throw cEx
        } catch (ex: Exception) {
            LastLocationResult.Failure(ex)
        }
    }

    @VisibleForTesting
    suspend fun getCurrentLocationSafely(): CurrentLocationResult {
        // A maximum update age of zero makes the provider compute a new fix rather than return a
        // cached one.
        val request: CurrentLocationRequest = CurrentLocationRequest
            .Builder()
            .setMaxUpdateAgeMillis(CURRENT_LOCATION_MAX_UPDATE_AGE_MILLIS)
            .build()
        return try {
            // No cancellation token is passed. A null result, which the provider also gives when
            // it cannot get a fix, maps to NoLocationDataOrTimeout.
            locationClient.getCurrentLocation(request, null)
                .await()
                ?.let { CurrentLocationResult.Success(it) }
                ?: CurrentLocationResult.NoLocationDataOrTimeout
        } catch (securityEx: SecurityException) {
            CurrentLocationResult.NoPermission(securityEx)
        } catch (cEx: CancellationException) {
            throw cEx
        } catch (ex: Exception) {
            CurrentLocationResult.Failure(ex)
        }
    }

    @VisibleForTesting
    suspend fun checkLocationSettingsSafely(): LocationSettingsResult {
        // This default request only describes the requirements that the settings check measures
        // against. It is not used to fetch a location.
        val locationRequest: LocationRequest = LocationRequest.create()
        val settingsRequest: LocationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()
        return try {
            val checkedSettingsResponse: LocationSettingsResponse =
                settingsLocationClient.checkLocationSettings(settingsRequest)
                    .await()
            LocationSettingsResult.SettingsSatisfied(checkedSettingsResponse)
        } catch (apiEx: ApiException) {
            // Only a ResolvableApiException with RESOLUTION_REQUIRED becomes resolvable. Any other
            // status code, and any plain ApiException, is treated as unresolvable.
            when (apiEx) {
                is ResolvableApiException -> {
                    when (apiEx.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            // the user can be prompted to turn on location services
                            LocationSettingsResult.SettingsResolvable(apiEx)
                        }

                        else -> LocationSettingsResult.SettingsUnresolvable(apiEx)
                    }
                }

                else -> LocationSettingsResult.SettingsUnresolvable(apiEx)
            }
        } catch (cEx: CancellationException) {
            throw cEx
        } catch (ex: Exception) {
            // Errors that are not API errors, such as unexpected runtime failures from the Task,
            // become a generic Failure.
            LocationSettingsResult.Failure(ex)
        }
    }

    companion object {
        private const val TAG = "LocationManager"

        /**
         * A value of zero is passed to setMaxUpdateAgeMillis and rules out cached fixes for the
         * fresh-location request.
         */
        private const val CURRENT_LOCATION_MAX_UPDATE_AGE_MILLIS = 0L

        // retries the whole location request once when the current location yields no data
        private const val MAX_RETRIES_COUNT = 1
    }
}
