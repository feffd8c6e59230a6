/*
 * Sends one-off events through a rendezvous channel, so postEventInternal suspends until some
 * collector of events receives the value.
 */
package com.dorlatro.android.presentation.model

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

open class SingleResult<T> {
    private val _events = Channel<T>()
    /**
     * When several collectors run at once, each event reaches only one of them.
     */
    val events = _events.receiveAsFlow()

    protected suspend fun postEventInternal(result: T) {
        _events.send(result)
    }
}
