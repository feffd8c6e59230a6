/*
 * Four states of a currency request: result text, error text, loading, or empty.
 */
package com.dorlatro.android.presentation.model

sealed class CurrencyEvent {
    class Success(val resultText: String) : CurrencyEvent()
    class Failure(val errorText: String) : CurrencyEvent()
    object Loading : CurrencyEvent()
    object Empty : CurrencyEvent()
}
