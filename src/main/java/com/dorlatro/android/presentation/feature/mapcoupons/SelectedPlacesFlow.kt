/*
 * Narrows each upstream places list to the place selected in the view model, reading the id per
 * emission; with no id set, every place passes.
 */
package com.dorlatro.android.presentation.feature.mapcoupons

import com.dorlatro.android.domain.Place
import com.dorlatro.android.presentation.model.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedPlacesFlow(
    private val upstream: Flow<State<List<Place>>>,
    private val viewModel: MapCouponsViewModel
) : Flow<List<Place>> {

    override suspend fun collect(collector: FlowCollector<List<Place>>) {
        // Upstream must deliver only successful states here, since the cast throws for any other.
        upstream.collect { state ->
            val places = (state as State.Success).data
            collector.emit(places.filterNot { place ->
                // This condition means that the place is not matched with the selected place.
                viewModel.param.selectedPlaceId != null && place.id != viewModel.param.selectedPlaceId
            })
        }
    }
}
