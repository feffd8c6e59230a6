/*
 * Holds the state for a coupon details screen. On creation it builds a CouponDetails from the
 * coupon passed as a navigation argument, using that coupon's first offer. Places for the coupon's
 * offers are fetched only after location permission is reported as granted. The permission outcome
 * is exposed as a nullable flag that stays null until one of the two permission callbacks runs.
 */
package com.dorlatro.android.presentation.feature.coupondetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlatro.android.data.repository.PlaceRepository
import com.dorlatro.android.domain.CouponDetails
import com.dorlatro.android.domain.Place
import com.dorlatro.android.domain.coupons.CouponModel
import com.dorlatro.android.presentation.model.State
import com.dorlatro.android.presentation.model.mapSuccess
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CouponDetailsViewModel @Inject constructor(
    private val placeRepository: PlaceRepository,
    stateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read once at construction from the navigation arguments kept in the saved state.
     */
    private val param: CouponModel = CouponDetailsFragmentArgs.fromSavedStateHandle(stateHandle).param

    private val stateCouponDetails = MutableStateFlow(CouponDetails.EMPTY)
    val couponDetails = stateCouponDetails

    private val statePlaces = MutableStateFlow<State<List<Place>>>(State.Idle)
    val places: Flow<List<Place>> = statePlaces.mapSuccess { it }

    /**
     * Null means no permission result yet; it becomes true or false after locationGranted or
     * locationDenied.
     */
    private val _locationPermissionGranted: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val locationPermissionGranted: StateFlow<Boolean?> = _locationPermissionGranted.asStateFlow()

    init {
        loadCouponDetails()
    }

    fun locationGranted() {
        viewModelScope.launch { _locationPermissionGranted.emit(true) }
        // This load starts in its own coroutine, not after the emit above, and each call starts a
        // new request.
        loadCouponPlaces()
    }

    fun locationDenied() {
        viewModelScope.launch { _locationPermissionGranted.emit(false) }
    }

    private fun loadCouponDetails() {
        viewModelScope.launch {
            // first() throws NoSuchElementException when the coupon has no offers; expiration and
            // price come from this offer alone.
            val firstOffer = param.offers.first()
            val details = CouponDetails(
                param.uid,
                param.name,
                firstOffer.expirationDateTime,
                param.oldPrice,
                firstOffer.offerPrice.toDouble(),
                param.detailUrl,
                param.composition,
                param.nutrition,
            )
            stateCouponDetails.emit(details)
        }
    }

    private fun loadCouponPlaces() {
        viewModelScope.launch {
            // The ids of all offers go to the repository in a single request.
            val ids = param.offers.map { it.id }
            val state = placeRepository.getPlaces(ids)
            statePlaces.emit(state)
        }
    }
}
