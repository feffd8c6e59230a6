/*
 * Sends a registration body to RegistrationRepository and publishes the outcome through two state
 * flows that the screen collects. registration sets Loading at once, then runs the repository call
 * in a coroutine on the io dispatcher and maps its Resource result onto the flows.
 */
package com.dorlatro.android.presentation.feature.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorlatro.android.data.model.AuthResponse
import com.dorlatro.android.data.model.Registration
import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.data.repository.RegistrationRepository
import com.dorlatro.android.presentation.model.CurrencyEvent
import com.dorlatro.android.presentation.model.DispatcherProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Exposes registration progress as a StateFlow that starts at Empty and moves to Loading, then to
 * Success or Failure. The server's reply, holding the auth token, is kept in registrationResponse.
 */
class RegistrationViewModel @Inject constructor(
    private val repository: RegistrationRepository,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    private val _stateRegistration = MutableStateFlow<CurrencyEvent>(CurrencyEvent.Empty)
    val stateRegistration: StateFlow<CurrencyEvent> = _stateRegistration

    /**
     * Holds an empty AuthResponse until a registration succeeds; a failure leaves the last value
     * in place.
     */
    private val _registrationResponse = MutableStateFlow(AuthResponse())
    val registrationResponse: StateFlow<AuthResponse> = _registrationResponse

    fun registration(body: Registration) {
        // Set before the coroutine starts, so a collector started right after this call does not
        // see the previous attempt's result.
        _stateRegistration.value = CurrencyEvent.Loading
        // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
        // cleared. Each call starts its own coroutine, and with overlapping calls the last to
        // finish sets the state.
        viewModelScope.launch(dispatchers.io) {
            when (val result = repository.registration(body)) {
                is Resource.Error -> _stateRegistration.value =
                    CurrencyEvent.Failure(result.message)
                is Resource.Success -> {
                    // The response is stored before Success is emitted, because the screen reads
                    // the token as soon as it sees Success.
                    _registrationResponse.value = result.data
                    _stateRegistration.value =
                        CurrencyEvent.Success(result.data.message.toString())
                }
            }
        }
    }
}
