/*
 * View extensions: one wraps a callback and an interval (800 ms by default) in a SafeClickListener
 * and installs it as the click listener; the others set each of the three visibility states.
 */
package com.dorlatro.android.presentation.extension

import android.view.View

fun View.setOnSafeClickListener(interval:Long = 800L, onSafeClick: (View) -> Unit){
    val safeClickListener = SafeClickListener(
        interval = interval,
        onSafeClick = onSafeClick
    )
    setOnClickListener(safeClickListener)
}
fun View.visible() {
    visibility = View.VISIBLE
}
fun View.invisible() {
    visibility = View.INVISIBLE
}
fun View.gone() {
    visibility = View.GONE
}
