package com.dorlatro.android.presentation.extension

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Counts down from [time] to 0, calling [onTickAction] for every value and
 * waiting [interval] between ticks; [onTimeoutAction] runs after the last tick.
 */
fun createTimerFlow(
    time: Int,
    onStartAction: suspend () -> Unit,
    onTickAction: suspend (Int) -> Unit,
    onTimeoutAction: suspend () -> Unit,
    interval: Duration = 1.toDuration(DurationUnit.SECONDS),
): Flow<Int> {
    // A negative time gives an empty range: only onStartAction runs, with no ticks and no timeout.
    return (time downTo 0)
        .asFlow()
        .onStart { onStartAction.invoke() }
        .onEach { currentTime ->
            onTickAction.invoke(currentTime)
            // There is no delay after 0, so ticks 3, 2, 1, 0 take about three intervals.
            if (currentTime == 0) {
                onTimeoutAction.invoke()
            } else {
                delay(interval)
            }
        }
}
