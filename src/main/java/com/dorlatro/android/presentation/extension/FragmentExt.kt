/*
 * Makes the host activity's status and navigation bars white with dark status icons and resizes
 * the window for the keyboard. It does nothing when the fragment has no activity.
 */
package com.dorlatro.android.presentation.extension

import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.fragment.app.Fragment
import com.dorlatro.android.R

fun Fragment.setWhiteSystemBars() {
    activity?.window?.let { window ->
        window.navigationBarColor = resources.getColor(R.color.white)
        window.statusBarColor = resources.getColor(R.color.white)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }
}
