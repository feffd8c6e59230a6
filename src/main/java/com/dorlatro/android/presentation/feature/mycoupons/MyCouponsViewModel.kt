/*
 * Holds the state for the user's current coupon order. It fetches the order from OrderRepository,
 * publishes it through flows, and derives coupon items, a loading flag, expiry and a countdown
 * from it. Each load writes stateOrder first; on success it compares the new coupons with
 * previousRefreshedOrder to raise a coupons-changed notice or a QR-changed flag, then restarts the
 * timer. One-shot events (a QR to open, a tab to switch to, a notice to show) live in nullable
 * StateFlows that callers reset through the matching acknowledgement method after handling them.
 * Loading starts in init, so the first fetch runs as soon as the ViewModel is created.
 */
package com.dorlatro.android.presentation.feature.mycoupons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorlatro.android.data.repository.OrderRepository
import com.dorlatro.android.domain.CouponOrder
import com.dorlatro.android.domain.coupons.Coupon
import com.dorlatro.android.presentation.adapter.viewholder.CouponItem
import com.dorlatro.android.presentation.adapter.viewholder.toItem
import com.dorlatro.android.presentation.extension.createTimerFlow
import com.dorlatro.android.presentation.feature.couponstab.CouponsTabsSwitcher
import com.dorlatro.android.presentation.feature.informing.model.CouponsChanged
import com.dorlatro.android.presentation.model.State
import com.dorlatro.android.presentation.model.mapToState
import com.dorlatro.android.presentation.util.formatter.DateFormatter

import java.time.LocalDateTime
import java.time.ZonedDateTime

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

class MyCouponsViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val dateFormatter: DateFormatter,
) : ViewModel() {

    private val stateOrder = MutableStateFlow<State<CouponOrder>>(State.Idle)
    /**
     * Only successes and the 404/409 errors pass, while Idle, Loading and other errors are
     * dropped, so collectors keep the last order during a reload instead of seeing null. Either of
     * those two error codes, or a success whose coupon list is empty, comes out as null, meaning
     * no usable order.
     */
    val order: Flow<CouponOrder?> = stateOrder
        .filter {
            it.isSuccess ||
                    (it is State.Error && (it.httpErrorCode == NON_ORDER_CODE || it.httpErrorCode == BUSY_ORDER_CODE))
        }
        .map { if (it is State.Success) it.data.takeIf { it.coupons.isNotEmpty() } else null }

    private val _stateIsQrOpening = MutableStateFlow<String?>(null)
    val stateIsQrOpening: StateFlow<String?> = _stateIsQrOpening.asStateFlow()
    private val _stateCouponsChanged = MutableStateFlow<CouponsChanged?>(null)
    val stateCouponsChanged: StateFlow<CouponsChanged?> = _stateCouponsChanged.asStateFlow()
    private val _stateIsCouponsTabSwitching = MutableStateFlow<CouponsTabsSwitcher.Tab?>(null)
    val stateIsCouponsTabSwitching: StateFlow<CouponsTabsSwitcher.Tab?> =
        _stateIsCouponsTabSwitching.asStateFlow()
    private val _couponExpired = MutableStateFlow<Boolean?>(null)
    val couponExpired: StateFlow<Boolean?> = _couponExpired.asStateFlow()
    private val _qrHasChanged = MutableStateFlow(false)
    val qrHasChanged: StateFlow<Boolean> = _qrHasChanged.asStateFlow()
    /**
     * Until calculateTimer first runs, _couponExpired is null and items are built as not expired.
     */
    val coupons: Flow<List<CouponItem>?> = combine(order, _couponExpired) { order, expired ->
        order?.coupons?.map { it.toItem(dateFormatter, expired ?: false) }
    }
    val loading: Flow<Boolean> = stateOrder.map { it.isLoading }

    private val _timer = MutableStateFlow<Int?>(null)
    val timer: StateFlow<Int?> = _timer.asStateFlow()
    private var timerJob: Job? = null

    private var previousRefreshedOrder: CouponOrder? = null

    init {
        loadOrder()
    }

    /**
     * Resetting to null after handling lets StateFlow deliver the same tab again later, since it
     * skips a value equal to the current one.
     */
    fun tabSwitched() {
        viewModelScope.launch {
            _stateIsCouponsTabSwitching.emit(null)
        }
    }

    fun couponsChangedShowed() {
        viewModelScope.launch {
            _stateCouponsChanged.emit(null)
        }
    }

    /**
     * Reads the current state without waiting, so a click during loading or after expiry switches
     * to the all-coupons tab instead of opening a QR.
     */
    fun primaryActionClicked() {
        viewModelScope.launch {
            val actualOrderQr = getActualOrderQr()
            if (actualOrderQr != null) {
                _stateIsQrOpening.emit(actualOrderQr)
            } else {
                _stateIsCouponsTabSwitching.emit(CouponsTabsSwitcher.Tab.AllCoupons)
            }
        }
    }

    fun qrCodeHasChangedConsumed() {
        viewModelScope.launch { _qrHasChanged.emit(false) }
    }

    fun qrOpened() {
        viewModelScope.launch { _stateIsQrOpening.emit(null) }
    }

    /**
     * Reloads without showing the loading state but still reports coupons dropped since the last
     * successful load.
     */
    fun orderChanged() {
        loadOrder(silently = true)
    }

    /**
     * Skips the coupons check, yet still replaces previousRefreshedOrder, so a later check
     * compares against the order seen on resume.
     */
    fun onResumed() {
        loadOrder(false, true)
    }

    private fun getActualOrderQr(): String? {
        val state = stateOrder.value
        return if (state is State.Success) {
            val order = state.data
            if (order != null &&
                order.coupons.isNotEmpty() &&
                order.expirationDate.isAfter(LocalDateTime.now())
            ) {
                order.qrUrl
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Returns null on the first load (no previous order) or when every old coupon is still
     * present, with membership decided by Coupon equality. For example, old [A, B] and new [B]
     * give absent [A] and a singular title.
     */
    private fun checkCouponsChanged(
        oldCoupons: List<Coupon>?,
        newOrder: CouponOrder,
    ): CouponsChanged? {
        oldCoupons ?: return null
        val absentCoupons = oldCoupons.filter { !newOrder.coupons.contains(it) }
        return createAbsentCouponsTitle(absentCoupons)
            ?.let { absentCouponsTitle ->
                CouponsChanged(
                    title = absentCouponsTitle,
                    message = "Приносим извинения за доставленные неудобства. Вы можете применить оставшиеся купоны или выбрать другие из доступных",
                    atLeastOneCouponExists = newOrder.coupons.isNotEmpty(),
                    placeId = newOrder.place.id,
                    qr = newOrder.qrUrl
                )
            }
    }

    private fun createAbsentCouponsTitle(absentCoupons: List<Coupon>): String? {
        if (absentCoupons.isEmpty()) return null
        // Picks singular or plural wording, and the names are joined with the default comma
        // separator.
        val multiple = absentCoupons.size > 1
        return buildString {
            append("К сожалению, ")
            if (multiple) append("купоны ") else append("купон ")
            append(
                absentCoupons.joinToString { it.name }
            )
            if (multiple) append(" недоступны") else append(" недоступен")
        }
    }

    fun loadOrderOnRefreshQrClicked() {
        loadOrderOnRefreshQr()
    }

    /**
     * Unlike loadOrder, always shows loading and reports the comparison only as the boolean
     * _qrHasChanged, leaving stateCouponsChanged untouched.
     */
    private fun loadOrderOnRefreshQr() {
        viewModelScope.launch {
            stateOrder.emit(State.Loading)
            val result = orderRepository.getCouponOrder()
            val newState = result.mapToState()
            stateOrder.emit(newState)
            if (newState !is State.Success) {
                return@launch
            }
            newState.data.let { order ->
                val changed = checkCouponsChanged(previousRefreshedOrder?.coupons, order) != null
                _qrHasChanged.emit(changed)
                previousRefreshedOrder = order
                calculateTimer(order.expirationDate)
            }
        }
    }

    /**
     * A failure ends after publishing the error state, leaving previousRefreshedOrder and the
     * running timer unchanged.
     */
    private fun loadOrder(checkIfCouponsChanged: Boolean = true, silently: Boolean = false) {
        viewModelScope.launch {
            if (!silently) {
                stateOrder.emit(State.Loading)
            }
            val result = orderRepository.getCouponOrder()
            val newState = result.mapToState()
            stateOrder.emit(newState)
            if (newState !is State.Success) {
                return@launch
            }
            newState.data.let { order ->
                if (checkIfCouponsChanged) {
                    val couponsChanged = checkCouponsChanged(previousRefreshedOrder?.coupons, order)
                    _stateCouponsChanged.emit(couponsChanged)
                }
                previousRefreshedOrder = order
                calculateTimer(order.expirationDate)
            }
        }
    }

    /**
     * Both times are converted with the current zone offset, so the offset cancels out: an expiry
     * of 10:05:00 with now at 10:00:00 gives 300 seconds. An order that has already expired starts
     * the timer at 0.
     */
    private suspend fun calculateTimer(expirationDate: LocalDateTime) {
        val now = LocalDateTime.now()
        val expired = now.isAfter(expirationDate)
        _couponExpired.emit(expired)
        val timeSeconds =
            if (expired) {
                0L
            } else {
                expirationDate.toEpochSecond(ZonedDateTime.now().offset) -
                        now.toEpochSecond(ZonedDateTime.now().offset)
            }
        // Cancelling first keeps a single countdown writing to _timer when orders load one after
        // another.
        timerJob?.cancel()
        timerJob = createTimerFlow(
            timeSeconds.toInt(),
            {},
            { value ->
                _timer.emit(value)
            },
            {
                // The last callback marks the coupons expired and clears the job reference.
                _couponExpired.emit(true)
                timerJob = null
            },
        )
            .launchIn(viewModelScope)
    }

    companion object {
        /**
         * HTTP codes that the order flow treats as "no order" rather than as failures.
         */
        private const val NON_ORDER_CODE = 404
        private const val BUSY_ORDER_CODE = 409
    }
}
