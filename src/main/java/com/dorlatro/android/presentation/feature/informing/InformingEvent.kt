/*
 * A sealed pair of click events for the first and second action, each carrying the request code it
 * was created with.
 */
package com.dorlatro.android.presentation.feature.informing

sealed class InformingEvent(open val requestCode: Int) {
    data class ActionClicked(override val requestCode: Int) : InformingEvent(requestCode)

    data class SecondActionClicked(override val requestCode: Int) : InformingEvent(requestCode)
}
