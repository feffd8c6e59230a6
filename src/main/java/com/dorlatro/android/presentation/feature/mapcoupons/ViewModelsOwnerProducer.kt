/*
 * Wraps an owner producer and calls it again on each invoke, without caching the owner it returns.
 */
package com.dorlatro.android.presentation.feature.mapcoupons

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelsOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    public override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
