/*
 * Names the three order outcomes that OrderChangedResult sends through its channel.
 */
package com.dorlatro.android.presentation.feature.mycoupons

enum class OrderChangedEvent {
    FAILED,
    PAYED,
    CHANGED
}
