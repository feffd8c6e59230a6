package com.dorlatro.android.presentation.extension

import android.os.SystemClock
import android.view.View

/** Ignores clicks that arrive within [interval] milliseconds of the last handled one. */
class SafeClickListener(
    private val interval: Long,
    private val onSafeClick: (View) -> Unit,
) : View.OnClickListener {
    /**
     * Only handled clicks move this, so rapid ignored taps never extend the window.
     */
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < interval) {
            return
        }

        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(view)
    }
}
