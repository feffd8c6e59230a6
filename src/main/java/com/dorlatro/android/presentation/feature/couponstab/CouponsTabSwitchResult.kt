/*
 * Sends tab-switch events through SingleResult, and postEvent suspends while forwarding each event
 * to postEventInternal.
 */
package com.dorlatro.android.presentation.feature.couponstab

import com.dorlatro.android.presentation.model.SingleResult

class CouponsTabSwitchResult : SingleResult<CouponsTabSwitchEvent>() {
  internal suspend fun postEvent(event: CouponsTabSwitchEvent) {
    postEventInternal(event)
  }
}
