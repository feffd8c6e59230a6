/*
 * Drives a coupon list screen: it asks the location manager for the device location, then loads
 * coupons and nearby places, sending coordinates when a location was found. Results and UI events
 * (toast text, permission dialog, geo-settings resolution, permission and location flags) are
 * exposed as read-only flows. The UI's confirmation calls reset those event flows. getLocation is
 * the shared path behind granting permission, refreshing and resolved settings, and it stores the
 * location that loadCoupons and loadPlaces then read through location.value.
 */
package com.dorlatro.android.presentation.feature.allcoupons

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlatro.android.data.repository.CouponRepository
import com.dorlatro.android.data.repository.PlaceRepository
import com.dorlatro.android.domain.Place
import com.dorlatro.android.domain.coupons.CouponModel
import com.dorlatro.android.presentation.feature.location.LocationManager
import com.dorlatro.android.presentation.feature.location.model.RequestLocationResult
import com.dorlatro.android.presentation.model.State
import com.google.android.gms.common.api.ResolvableApiException
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class AllCouponsViewModel @Inject constructor(
    private val couponRepository: CouponRepository,
    private val placeRepository: PlaceRepository,
    private val locationManager: LocationManager
) : ViewModel() {

    private val stateCoupons = MutableStateFlow<State<List<CouponModel>>>(State.Idle)
    /**
     * Only Success states reach collectors, so Idle, Loading and any other state emit nothing
     * here.
     */
    val coupons: Flow<List<CouponModel>> = stateCoupons
        .filterIsInstance<State.Success<List<CouponModel>>>()
        .map { it.data }

    /**
     * A default Channel has no buffer, so send suspends until the screen collects the coupon, and
     * receiveAsFlow hands each coupon to a single collector.
     */
    private val navigateChannel = Channel<CouponModel>()
    val navigateFlow = navigateChannel.receiveAsFlow()

    private val statePlaces = MutableStateFlow<State<List<Place>>>(State.Idle)
    /**
     * The list is cut to MAX_PLACES_COUNT, so five places become the first three.
     */
    val places = statePlaces.filterIsInstance<State.Success<List<Place>>>()
        .map { state -> state.data.take(MAX_PLACES_COUNT) }

    private val _stateToastText = MutableStateFlow<String?>(null)
    val stateToastText = _stateToastText.asStateFlow()

    private val location = MutableStateFlow<Location?>(null)

    private val locationLoading = MutableStateFlow(false)

    private val _stateNoLocationPermissionDialog = MutableStateFlow(false)
    val stateNoLocationPermissionDialog = _stateNoLocationPermissionDialog.asStateFlow()

    private val _resolveGeoSettings = MutableStateFlow<ResolvableApiException?>(null)
    val resolveGeoSettings = _resolveGeoSettings.asStateFlow()

    private val _locationAvailableByUser = MutableStateFlow<Boolean?>(null)
    val locationAvailableByUser = _locationAvailableByUser.asStateFlow()

    private val _locationPermissionNotGranted = MutableStateFlow<Boolean?>(null)
    val locationPermissionNotGranted = _locationPermissionNotGranted.asStateFlow()

    /**
     * This is true while coupons, places or the location request are loading, for example coupons
     * Loading with places Success gives true.
     */
    val contentLoading: Flow<Boolean> = combine(
        stateCoupons,
        statePlaces,
        locationLoading
    ) { stateCoupons, statePlaces, locationLoading ->
        stateCoupons.isLoading || statePlaces.isLoading || locationLoading
    }

    fun locationGranted() {
        viewModelScope.launch {
            // This emit runs in its own coroutine, so getLocation starts without waiting for it.
            _locationPermissionNotGranted.emit(false)
        }
        getLocation()
    }

    fun locationDenied() {
        viewModelScope.launch {
            _locationAvailableByUser.emit(false)
            _locationPermissionNotGranted.emit(true)
            // Coupons are loaded without coordinates and places are not loaded in this path.
            loadCoupons()
        }
    }

    fun onRefresh() = getLocation()

    fun geoSettingsResolved() {
        getLocation()
    }

    fun geoSettingsCanceled() {
        viewModelScope.launch {
            _locationAvailableByUser.emit(false)
            loadCoupons()
        }
    }

    fun noLocationPermissionDialogShown() {
        viewModelScope.launch {
            _stateNoLocationPermissionDialog.emit(false)
        }
    }

    fun toastShown() {
        viewModelScope.launch {
            _stateToastText.emit(null)
        }
    }

    fun resolvableSettingsRequested() {
        viewModelScope.launch {
            _resolveGeoSettings.emit(null)
        }
    }

    private fun getLocation() {
        viewModelScope.launch {
            locationLoading.emit(true)
            val locationResult = locationManager.requestLocation()
            when (locationResult) {
                is RequestLocationResult.Failure -> {
                    // The failure message becomes the toast text, and coupons still load without
                    // coordinates.
                    _stateToastText.emit(locationResult.ex.message)
                    location.emit(null)
                    locationLoading.emit(false)
                    loadCoupons()
                }

                is RequestLocationResult.NoPermission -> {
                    // Nothing is loaded in this branch, so coupons stay in their previous state
                    // until a later call loads them.
                    _stateNoLocationPermissionDialog.emit(true)
                    _locationPermissionNotGranted.emit(true)
                    location.emit(null)
                    locationLoading.emit(false)
                }

                is RequestLocationResult.SettingsResolvable -> {
                    // The exception is kept until resolvableSettingsRequested clears it, and
                    // loading resumes only through geoSettingsResolved or geoSettingsCanceled.
                    _resolveGeoSettings.emit(locationResult.ex)
                    location.emit(null)
                    locationLoading.emit(false)
                }

                is RequestLocationResult.Success -> {
                    // The location is stored before the loads start because both read
                    // location.value when they build their requests.
                    location.emit(locationResult.location)
                    locationLoading.emit(false)

                    _locationPermissionNotGranted.emit(false)
                    // Coupons and places load in parallel child coroutines, and
                    // locationAvailableByUser turns true only after the places request returns.
                    launch {
                        loadCoupons()
                    }
                    launch {
                        loadPlaces()
                        _locationAvailableByUser.emit(true)
                    }
                }
            }
        }
    }

    /**
     * With no location, both coordinates are null, so the request goes out without them.
     */
    internal suspend fun loadCoupons() {
        // Loading is emitted first so contentLoading is true for the whole request, and the
        // repository's returned state then replaces it.
        stateCoupons.emit(State.Loading)
        stateCoupons.emit(
            couponRepository.getCoupons(
                loyaltyAccountUid = null,
                lat = location.value?.latitude?.toString(),
                lon = location.value?.longitude?.toString()
            )
        )
    }

    internal suspend fun loadPlaces() {
        // This uses the same Loading-then-result pattern as loadCoupons, so contentLoading also
        // covers the places request.
        statePlaces.emit(State.Loading)
        statePlaces.emit(
            placeRepository.getPlaces(
                null,
                latitude = location.value?.latitude?.toString(),
                longitude = location.value?.longitude?.toString()
            )
        )
    }

    fun onCouponClick(id: String) {
        viewModelScope.launch {
            // first() suspends until coupons hold a Success list, and an id with no matching uid
            // sends nothing.
            coupons.first().find { it.uid == id }?.let {
                navigateChannel.send(it)
            }
        }
    }

    companion object {
        /**
         * This is the cap on how many places the places flow emits.
         */
        private const val MAX_PLACES_COUNT = 3
    }
}
