/*
 * Maps each upstream state to its loading flag, emitting once per upstream emission without
 * dropping repeats, so consecutive equal values reach the collector.
 */
package com.dorlatro.android.presentation.feature.mapcoupons

import com.dorlatro.android.presentation.model.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether the upstream state is loading, for [MapCouponsViewModel].
 */
internal class LoadingStateFlow<T>(
    private val upstream: Flow<State<T>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { state ->
            collector.emit(state.isLoading)
        }
    }
}
