/*
 * Feeds touch events through a GestureDetector and turns its results into calls on open callbacks.
 * onTouch passes each event to onTouchView, which records the view and hands the event to the
 * detector. The inner GestureListener then calls onClick with that view, onLongClick, or
 * onSwipeTop or onSwipeBottom.
 */
package com.dorlatro.android.presentation.feature.stories

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Turns the touches on a view into taps, holds and vertical swipes. Subclasses override the
 * callbacks they need; onTouchView sees every raw event and must call super to keep the gestures
 * detected.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    /**
     * The view of the gesture in progress, handed to onClick.
     */
    private var touchedView: View? = null

    private val gestureDetector = GestureDetector(context, GestureListener())

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // The down event is always claimed, so the rest of the gesture reaches this listener even
        // when onTouchView leaves it unhandled.
        return onTouchView(view, event) || event.actionMasked == MotionEvent.ACTION_DOWN
    }

    open fun onTouchView(view: View, event: MotionEvent): Boolean {
        touchedView = view
        return gestureDetector.onTouchEvent(event)
    }

    open fun onClick(view: View) {}

    open fun onLongClick() {}

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true makes onTouchView report the down event as handled.
         */
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // If a subclass's onTouchView skips super, touchedView is never set and taps call no
            // onClick.
            touchedView?.let { onClick(it) }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            onLongClick()
        }

        /**
         * Only a mostly vertical fling that is long and fast enough counts as a swipe.
         */
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // e1 is null when the detector has no down event for this fling, and then no swipe is
            // reported.
            if (e1 == null) return false
            val diffY = e2.y - e1.y
            val diffX = e2.x - e1.x
            // Example: a move from (200, 500) to (240, 350) gives diffY -150 and diffX 40, so
            // vertical wins and 150 passes 100; with a velocityY of at least 100 it is a top
            // swipe. A move of exactly 100 passes, and equal x and y moves do not.
            if (abs(diffY) <= abs(diffX) || abs(diffY) < SWIPE_THRESHOLD ||
                abs(velocityY) < SWIPE_VELOCITY_THRESHOLD
            ) {
                return false
            }
            if (diffY > 0) onSwipeBottom() else onSwipeTop()
            return true
        }
    }

    /**
     * Distances are in MotionEvent pixels and velocity in pixels per second, with no density
     * scaling.
     */
    private companion object {
        const val SWIPE_THRESHOLD = 100
        const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
