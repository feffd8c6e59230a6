/*
 * Lets code in this module post QrEvent values through SingleResult's postEventInternal,
 * suspending while it runs.
 */
package com.dorlatro.android.presentation.feature.qr

import com.dorlatro.android.presentation.model.SingleResult

class QrResult : SingleResult<QrEvent>() {
    internal suspend fun postEvent(event: QrEvent) {
        postEventInternal(event)
    }
}
