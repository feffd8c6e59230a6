/*
 * Passes order outcome events through a rendezvous channel, so postEvent suspends until another
 * coroutine receives the event.
 */
package com.dorlatro.android.presentation.feature.mycoupons

import kotlinx.coroutines.channels.Channel

class OrderChangedResult {

    internal val events = Channel<OrderChangedEvent>()

    suspend fun postEvent(event: OrderChangedEvent) {
        events.send(event)
    }

}
