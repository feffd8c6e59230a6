/*
 * Lists the events the QR dialog emits; ActionClicked is the only one.
 */
package com.dorlatro.android.presentation.feature.qr

sealed class QrEvent {
    data object ActionClicked : QrEvent()
}
