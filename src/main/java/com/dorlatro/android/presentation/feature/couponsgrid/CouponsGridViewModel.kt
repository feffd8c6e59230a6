/*
 * Loads coupons once on creation into one state flow, derives the coupon list and loading flag
 * from it, and turns clicks into one-off navigation events.
 */
package com.dorlatro.android.presentation.feature.couponsgrid

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlatro.android.data.repository.CouponRepository
import com.dorlatro.android.domain.coupons.CouponModel
import com.dorlatro.android.presentation.model.State
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CouponsGridViewModel @Inject constructor(private val couponRepository: CouponRepository) : ViewModel() {

    private val stateCoupons = MutableStateFlow<State<List<CouponModel>>>(State.Idle)

    // Only successful states carry coupon data
    val coupons: Flow<List<CouponModel>> = stateCoupons
        .filterIsInstance<State.Success<List<CouponModel>>>()
        .map { it.data }
    val loading: Flow<Boolean> = stateCoupons.map { it.isLoading }

    /**
     * Unbuffered channel: each send waits for a collector, and receiveAsFlow hands every coupon to
     * only one collector.
     */
    private val navigateChannel = Channel<CouponModel>()
    val navigateFlow: Flow<CouponModel> = navigateChannel.receiveAsFlow()

    init {
        loadCoupons()
    }

    private fun loadCoupons() {
        viewModelScope.launch {
            // Loading is set before the repository call, so observers can see it while that call
            // is pending.
            stateCoupons.emit(State.Loading)
            stateCoupons.emit(couponRepository.getCoupons())
        }
    }

    fun onCouponClick(id: String) {
        viewModelScope.launch {
            // first() waits for a Success state; the first coupon with a matching uid is sent, and
            // an unknown id sends nothing.
            coupons.first().find { it.uid == id }?.let { navigateChannel.send(it) }
        }
    }
}
