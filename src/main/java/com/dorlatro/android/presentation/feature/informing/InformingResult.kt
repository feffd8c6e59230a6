/*
 * A SingleResult typed to InformingEvent, whose module-internal suspending postEvent hands each
 * event to postEventInternal.
 */
package com.dorlatro.android.presentation.feature.informing

import com.dorlatro.android.presentation.model.SingleResult

class InformingResult : SingleResult<InformingEvent>() {
    internal suspend fun postEvent(event: InformingEvent) {
        postEventInternal(event)
    }
}
