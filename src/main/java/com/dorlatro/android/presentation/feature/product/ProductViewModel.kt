/*
 * Loads one product by slug and exposes a CurrencyEvent status plus the last loaded CardProduct,
 * which starts out as an empty CardProduct(). getProduct runs the repository call on the io
 * dispatcher in viewModelScope. A failure updates only the status and keeps the previous product.
 */
package com.dorlatro.android.presentation.feature.product

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorlatro.android.data.model.CardProduct
import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.data.repository.ProductRepository
import com.dorlatro.android.presentation.model.CurrencyEvent
import com.dorlatro.android.presentation.model.DispatcherProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ProductViewModel @Inject constructor(
    private val repository: ProductRepository,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    private val _stateProduct = MutableStateFlow<CurrencyEvent>(CurrencyEvent.Empty)
    val stateProduct: StateFlow<CurrencyEvent> = _stateProduct

    private val _product = MutableStateFlow<CardProduct>(CardProduct())
    val product: StateFlow<CardProduct> = _product

    fun getProduct(slug: String) {
        Log.d("TAG", "VIEW_MODEL_RESULT_SLUG $slug")

        viewModelScope.launch(dispatchers.io) {
            // Loading is set inside the coroutine after dispatch, so a read made right after
            // getProduct returns may still show the previous state.
            _stateProduct.value = CurrencyEvent.Loading
            when (val productResponse = repository.getProduct(slug)) {
                is Resource.Error -> _stateProduct.value = CurrencyEvent.Failure(productResponse.message)
                is Resource.Success -> {
                    // The status turns Success before product is replaced, so a collector that
                    // reacts to Success may briefly read the prior card.
                    _stateProduct.value = CurrencyEvent.Success(productResponse.data.message.toString())
                    _product.value = productResponse.data
                }
            }
        }
    }
}
