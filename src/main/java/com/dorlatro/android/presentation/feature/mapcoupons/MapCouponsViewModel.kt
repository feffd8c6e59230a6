/*
 * Backs a map screen that lists places and lets the user reserve coupons at one of them from a
 * bottom sheet. loadPlaces first asks for the device location and then fetches places. The places
 * flow sorts successful results and caches them in placesData, which marker clicks use to find a
 * place, load its coupons and expand the sheet. Reserving checks for an existing order before
 * makeOrder sends the selected coupon ids. One-shot UI events are StateFlows that the screen
 * resets through the matching consumed or shown method, so the same value can fire again.
 */
package com.dorlatro.android.presentation.feature.mapcoupons

import android.location.Location
import android.util.Log

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorlatro.android.data.repository.CouponRepository
import com.dorlatro.android.data.repository.OrderRepository
import com.dorlatro.android.data.repository.PlaceRepository
import com.dorlatro.android.domain.CouponOrder
import com.dorlatro.android.domain.Place
import com.dorlatro.android.domain.coupons.Coupon
import com.dorlatro.android.domain.coupons.CouponModel
import com.dorlatro.android.presentation.extension.couponsIdsToQueryParam
import com.dorlatro.android.presentation.feature.location.LocationManager
import com.dorlatro.android.presentation.feature.location.model.RequestLocationResult
import com.dorlatro.android.presentation.feature.mapcoupons.adapter.viewholder.SelectableCouponItem
import com.dorlatro.android.presentation.feature.mapcoupons.adapter.viewholder.toItem
import com.dorlatro.android.presentation.model.State
import com.dorlatro.android.presentation.model.mapToState
import com.dorlatro.android.presentation.util.formatter.DateFormatter
import com.google.android.gms.common.api.ResolvableApiException

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MapCouponsViewModel @Inject constructor(
    private val placeRepository: PlaceRepository,
    private val couponRepository: CouponRepository,
    private val locationManager: LocationManager,
    private val orderRepository: OrderRepository,
    stateHandle: SavedStateHandle,
    private val dateFormatter: DateFormatter,
) : ViewModel() {

    /**
     * Read once from the navigation arguments in the saved state. Its selectedCouponId is the only
     * filter sent with the places request.
     */
    internal val param: MapCouponsFragment.MapCouponsArguments = MapCouponsFragmentArgs
        .fromSavedStateHandle(stateHandle)
        .param

    /**
     * Set only when a location request succeeds. It stays at its last value, or null, when the
     * request fails, and the places flow then sorts with that value.
     */
    private var currentLocation: Location? = null
    private val stateCoupons = MutableStateFlow<State<List<CouponModel>>>(State.Idle)

    private val _stateCouponsUi = MutableStateFlow<List<SelectableCouponItem>>(emptyList())
    val stateCouponsUi: StateFlow<List<SelectableCouponItem>> = _stateCouponsUi.asStateFlow()

    val isReserveActionEnabled: Flow<Boolean> = HasSelectedCouponFlow(_stateCouponsUi)

    private val statePlaces = MutableStateFlow<State<List<Place>>>(State.Idle)
    /**
     * Written raw by loadPlaces and then replaced by the sorted list from the places flow. Until
     * the first successful load it is null, so every marker lookup resolves to no place.
     */
    private var placesData: List<Place>? = null

    /**
     * Only successful place states pass the filter. The map step, and with it the caching into
     * placesData, runs only while something collects this flow.
     */
    val places: Flow<List<Place>> = SelectedPlacesFlow(statePlaces.filter { it.isSuccess }, this)
        .map {
            it.sortByDistanceFromCustomer(currentLocation).also { sortedPlaces ->
                placesData = sortedPlaces
            }
        }

    private val stateOrder = MutableStateFlow<State<CouponOrder>>(State.Idle)
    private val stateMakeOrder = MutableStateFlow<State<CouponOrder>>(State.Idle)

    val sheetLoading: Flow<Boolean> = LoadingStateFlow(stateMakeOrder)

    /**
     * Re-evaluated whenever any of the four request states changes, so one loading flag covers
     * places, coupons, the order lookup and order creation.
     */
    val loading: Flow<Boolean> = combine(
        statePlaces,
        stateCoupons,
        stateOrder,
        stateMakeOrder,
        LoadingCombiner()::invoke
    )

    private val _stateNoLocationPermissionDialog = MutableStateFlow(false)
    val stateNoLocationPermissionDialog = _stateNoLocationPermissionDialog.asStateFlow()

    private val _stateToastText = MutableStateFlow<String?>(null)
    val stateToastText = _stateToastText.asStateFlow()

    private val _stateOrderCreated = MutableStateFlow(false)
    val stateOrderCreated = _stateOrderCreated.asStateFlow()

    private val _stateAlreadyHaveOrderInforming = MutableStateFlow(false)
    val stateAlreadyHaveOrderInforming = _stateAlreadyHaveOrderInforming.asStateFlow()

    private val _resolveGeoSettings = MutableStateFlow<ResolvableApiException?>(null)
    val resolveGeoSettings = _resolveGeoSettings.asStateFlow()

    private val _stateCouponsSheetExpanded = MutableStateFlow(false)
    val stateCouponsSheetExpanded = _stateCouponsSheetExpanded.asStateFlow()

    private val _stateCouponIsBusy = MutableStateFlow(false)
    val stateCouponIsBusy = _stateCouponIsBusy.asStateFlow()

    /**
     * Marker ids arrive as Float and are compared with place ids through toLong(). For example,
     * 12.0f matches a place with id 12.
     */
    private val _currentPlaceId = MutableStateFlow<Float?>(null)
    val currentPlaceId = _currentPlaceId.asStateFlow()

    val isMapNonInteractive: Flow<Boolean> = combine(
        statePlaces,
        stateCoupons,
        stateCouponsSheetExpanded,
        MapNonInteractiveCombiner()::invoke
    )

    private val _selectedPlace = MutableStateFlow<Place?>(null)
    val selectedPlace = _selectedPlace.asStateFlow()

    fun couponSelected(id: String, isSelected: Boolean) {
        // Only the item whose id matches changes its flag; an unknown id leaves every item as it
        // was.
        _stateCouponsUi.update { oldCoupons ->
            oldCoupons.map {
                it.copy(isSelected = if (id == it.id) isSelected else it.isSelected)
            }
        }
    }

    /**
     * Resetting to false matters because a StateFlow ignores an emit equal to its current value,
     * so a second true would not reach the UI without it.
     */
    fun alreadyHaveOrderInformingConsumed() {
        viewModelScope.launch { _stateAlreadyHaveOrderInforming.emit(false) }
    }

    fun orderCreatedConsumed() {
        viewModelScope.launch { _stateOrderCreated.emit(false) }
    }

    fun locationGranted() {
        loadPlaces()
    }

    fun geoSettingsResolved() {
        loadPlaces()
    }

    /**
     * Called after the user acknowledges an existing order at another place; it creates a new
     * order from the current selection only, without the previous coupons.
     */
    fun reserveInformedClicked() {
        viewModelScope.launch {
            makeOrder()
        }
    }

    fun couponsIsBusyConsumed() {
        viewModelScope.launch { _stateCouponIsBusy.emit(false) }
    }

    fun reserveActionClicked() {
        viewModelScope.launch {
            // Captured before any suspension, so the order is checked against the place selected
            // at the moment of the click.
            val placeId = _selectedPlace.value?.id

            stateOrder.emit(State.Loading)
            val orderResult = orderRepository.getCouponOrder().mapToState()
            stateOrder.emit(orderResult)
            // The order lookup is still published to stateOrder even when no place is selected;
            // only the follow-up is skipped.
            if (placeId == null) return@launch

            if (orderResult is State.Error) {
                // A 404 is taken to mean there is no current order, so a fresh one is created.
                if (orderResult.httpErrorCode == NON_ORDER_CODE) {
                    makeOrder()
                } else {
                    _stateToastText.emit(orderResult.errorMessage)
                }
            }
            if (orderResult is State.Success) {
                // An existing order at the same place, or one with no coupons, is merged by
                // resending its coupons along with the new selection. An order at a different
                // place makes the screen ask the user first.
                if (orderResult.data.place.id == placeId || orderResult.data.coupons.isEmpty()) {
                    makeOrder(orderResult.data.coupons)
                } else {
                    _stateAlreadyHaveOrderInforming.emit(true)
                }
            }
        }
    }

    private suspend fun makeOrder(previousCouponsToInclude: List<Coupon>? = null) {
        val placeId = _selectedPlace.value?.id

        // Selected ids come first, then the previous order's ids. For example, selected [a, b]
        // plus previous [c] gives [a, b, c].
        val couponsIds = _stateCouponsUi.value
            .filter { it.isSelected }
            .map { it.id }.toMutableList()
        couponsIds.addAll(previousCouponsToInclude?.map { it.id } ?: listOf())

        // Returns without touching stateMakeOrder, so nothing is shown as loading when there is
        // nothing to order.
        if (couponsIds.isEmpty() || placeId == null) return

        stateMakeOrder.emit(State.Loading)
        val makeOrderResult = orderRepository.makeOrder(
            placeId,
            couponsIdsToQueryParam(couponsIds)
        ).mapToState()
        stateMakeOrder.emit(makeOrderResult)

        if (makeOrderResult is State.Success) {
            _stateCouponsSheetExpanded.emit(false)
            _stateOrderCreated.emit(true)
            // The coupons are reloaded so their new state shows, but expandAfterwards is false
            // because the sheet was just collapsed.
            _selectedPlace.value?.let { place ->
                loadCouponsOfPlace(place, expandAfterwards = false)
            }
        }
        if (makeOrderResult is State.Error) {
            // A 409 raises the busy flag instead of a toast.
            if (makeOrderResult.httpErrorCode == BUSY_ORDER_CODE) {
                _stateCouponIsBusy.emit(true)
            } else {
                _stateToastText.emit(makeOrderResult.errorMessage)
            }
        }
    }

    fun updateCouponsOnPlaces(id: Float) {
        viewModelScope.launch {
            // When no cached place matches, no coupons load and the selection is cleared to null.
            val place = placesData?.firstOrNull { it.id == id.toLong() }
            place?.let { loadCouponsOfPlace(it) }
            _selectedPlace.emit(place)
        }
    }

    fun placeMarkerClicked(id: Float) {
        viewModelScope.launch {
            // Set before the lookup, so it holds the clicked id even when no cached place matches
            // it.
            _currentPlaceId.value = id

            val place = placesData?.firstOrNull { it.id == id.toLong() }
            Log.d("TEST27", "clickedPlace: $place")
            place?.let {
                // Because _selectedPlace is updated only after this check, it still holds the
                // previous selection. Clicking the same marker again just re-expands the sheet
                // without reloading.
                if (_selectedPlace.value?.id == place.id) {
                    _stateCouponsSheetExpanded.emit(true)
                } else {
                    loadCouponsOfPlace(it)
                }
            }
            _selectedPlace.emit(place)
        }
    }

    fun couponSheetHidden() {
        viewModelScope.launch { _stateCouponsSheetExpanded.emit(false) }
    }

    private suspend fun loadCouponsOfPlace(place: Place, expandAfterwards: Boolean = true) {
        stateCoupons.emit(State.Loading)
        // This call already returns a State, unlike the order calls that go through mapToState.
        val couponsResult = couponRepository.getCoupons(place.id)
        stateCoupons.emit(couponsResult)
        if (couponsResult is State.Success) {
            val coupons = couponsResult.data
            // On failure this list is not touched, so the sheet keeps the previous place's
            // coupons.
            _stateCouponsUi.emit(coupons.map { it.toItem(dateFormatter) })
            // The pause gives the sheet time to wrap its new content before it is expanded.
            delay(LET_BOTTOM_SHEET_TO_WRAP_CONTENT_DELAY)
            if (expandAfterwards) _stateCouponsSheetExpanded.emit(true)
        }
    }

    fun noLocationPermissionDialogShown() {
        viewModelScope.launch { _stateNoLocationPermissionDialog.emit(false) }
    }

    fun toastShown() {
        viewModelScope.launch { _stateToastText.emit(null) }
    }

    fun resolvableSettingsRequested() {
        viewModelScope.launch { _resolveGeoSettings.emit(null) }
    }

    private fun loadPlaces() {
        viewModelScope.launch {
            // SettingsResolvable and NoPermission end the launch before any places request.
            // Failure falls through and loads places with whatever location was stored before.
            when (val locationResult = locationManager.requestLocation()) {
                is RequestLocationResult.Success -> currentLocation = locationResult.location
                is RequestLocationResult.SettingsResolvable -> return@launch _resolveGeoSettings.emit(locationResult.ex)
                is RequestLocationResult.NoPermission -> return@launch _stateNoLocationPermissionDialog.emit(true)
                is RequestLocationResult.Failure -> Unit
            }
            statePlaces.emit(State.Loading)
            placeRepository.getPlaces(
                listOf(param.selectedCouponId ?: ""),
                null,
                null,
            ).also { placesState ->
                if (placesState is State.Success) placesData = placesState.data
                statePlaces.emit(placesState)
            }
        }
    }

    companion object {
        /**
         * HTTP codes compared against the errors of the order calls; the delay is in milliseconds.
         */
        private const val NON_ORDER_CODE = 404
        private const val BUSY_ORDER_CODE = 409
        private const val LET_BOTTOM_SHEET_TO_WRAP_CONTENT_DELAY = 100L
    }
}
