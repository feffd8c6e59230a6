/*
 * Names four coroutine dispatchers behind an interface; each implementation picks the actual
 * dispatchers.
 */
package com.dorlatro.android.presentation.model

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
    val unconfined: CoroutineDispatcher
}
