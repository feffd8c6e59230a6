/*
 * Loads the location list once, on the IO dispatcher, as soon as the view model is created. It
 * publishes two StateFlows: stateLocations goes from Empty to Loading and then to Success or
 * Failure, while locations holds the loaded data and starts as an empty Locations().
 */
package com.dorlatro.android.presentation.feature.maps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlatro.android.data.model.Locations
import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.data.repository.PlaceRepository
import com.dorlatro.android.presentation.model.CurrencyEvent
import com.dorlatro.android.presentation.model.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MapsViewModel @Inject constructor(
    private val repository: PlaceRepository,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    private val _stateLocations = MutableStateFlow<CurrencyEvent>(CurrencyEvent.Empty)
    val stateLocations: StateFlow<CurrencyEvent> = _stateLocations
    private val _locations = MutableStateFlow(Locations())
    val locations: StateFlow<Locations> = _locations

    init {
        loadLocations()
    }

    private fun loadLocations() {
        viewModelScope.launch(dispatchers.io) {
            _stateLocations.value = CurrencyEvent.Loading
            when (val response = repository.getLocations()) {
                is Resource.Error -> _stateLocations.value = CurrencyEvent.Failure(response.message)
                is Resource.Success -> response.data.apply {
                    // Success is published even when the data is null, and a null message becomes
                    // the text "null" through toString().
                    _stateLocations.value = CurrencyEvent.Success(this?.message.toString())
                    if (this != null) {
                        // When the data is null, locations keeps its earlier value.
                        _locations.value = this
                    }
                }
            }
        }
    }
}
