/*
 * Casts whatever the wrapped producer returns to a ViewModelStoreOwner; any other value, including
 * null, makes invoke throw.
 */
package com.dorlatro.android.presentation.feature.home

import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentViewModelOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
