/*
 * Sends a phone number for verification and exposes the outcome as a CurrencyEvent state flow.
 * Each call wraps the number in a Phone request, sets Loading, then calls the repository on the io
 * dispatcher in viewModelScope, so the work stops when the view model is cleared. The reply
 * replaces the state with Failure or Success, and overlapping calls leave whichever finished last.
 */
package com.dorlatro.android.presentation.feature.phone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorlatro.android.data.model.Phone
import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.data.repository.PhoneRepository
import com.dorlatro.android.presentation.model.CurrencyEvent
import com.dorlatro.android.presentation.model.DispatcherProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PhoneViewModel @Inject constructor(
    private val repository: PhoneRepository,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    private val _statePhoneVerification = MutableStateFlow<CurrencyEvent>(CurrencyEvent.Empty)
    val statePhoneVerification: StateFlow<CurrencyEvent> = _statePhoneVerification

    fun phoneVerification(phone: String, verificationType: VerificationType) {
        val phoneRequest = Phone(phone = phone)
        // Loading is set before the coroutine starts, so a collector that starts right after this
        // call sees Loading, not the previous request's result.
        _statePhoneVerification.value = CurrencyEvent.Loading
        viewModelScope.launch(dispatchers.io) {
            // Calling toString on a null message gives the text "null", so a success with no data
            // becomes Success("null").
            when (val phoneResponse = repository.phoneVerification(phoneRequest, verificationType)) {
                is Resource.Error -> _statePhoneVerification.value =
                    CurrencyEvent.Failure(phoneResponse.message.toString())
                is Resource.Success -> _statePhoneVerification.value =
                    CurrencyEvent.Success(phoneResponse.data?.message.toString())
            }
        }
    }
}
