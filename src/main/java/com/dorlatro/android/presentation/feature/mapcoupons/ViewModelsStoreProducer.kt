/*
 * Returns the view model store of the lazily resolved owner; the owner is computed at the first
 * call and reused after that.
 */
package com.dorlatro.android.presentation.feature.mapcoupons

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelsStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    public override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore

}
