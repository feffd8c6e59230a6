/*
 * Checks the stories viewer opened from the home stories row. A story advances on its own when its
 * time runs out, and taps on the previous and next areas move the counter or, at either end, leave
 * the viewer. openStory clicks a row item, waits for the stories fragment to be resumed and checks
 * that it starts at the tapped position. tap sends a down and up touch pair to a view.
 */
package com.dorlatro.android.presentation.feature.stories

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorlatro.android.AppTest
import com.dorlatro.android.MainActivity
import com.dorlatro.android.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

class StoriesTest : AppTest() {

    /** Frames (and so the story timers) run only as the test's clock advances. */
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    @Test
    fun storyTapOpensTheStoriesThatRunOnAndMoveWithTaps() {
        val app = launch()
        val stories = openStory(app, 1)
        waitUntil { "GET /files/story-2-detail.png" in backend.requests() }
        waitUntil { stories.counter == 2 } // the story's time runs out and the next one shows
        waitUntil { "GET /files/story-3-detail.png" in backend.requests() }
        tap(stories.requireView().findViewById(R.id.previous)!!)
        assertEquals(1, stories.counter)
        tap(stories.requireView().findViewById(R.id.next)!!)
        assertEquals(2, stories.counter)
        assertEquals(R.id.storiesFragment, app.navController().currentDestination?.id)
    }

    @Test
    fun tapsPastTheFirstOrLastStoryLeaveTheStories() {
        val app = launch()
        tap(openStory(app, 2).requireView().findViewById(R.id.next)!!)
        assertEquals(R.id.homeFragment, app.navController().currentDestination?.id)
        // Going back from position 0 leaves the viewer, just as going forward from position 2 does
        // above, where 2 is the last story.
        tap(openStory(app, 0).requireView().findViewById(R.id.previous)!!)
        assertEquals(R.id.homeFragment, app.navController().currentDestination?.id)
    }

    private fun openStory(app: ActivityController<MainActivity>, position: Int): StoriesFragment {
        fun story() = app.currentFragment()?.view?.findViewById<RecyclerView>(R.id.recycleStoriesHome)
            ?.findViewHolderForAdapterPosition(position)
        waitUntil { story() != null }
        story()!!.itemView.performClick()
        waitUntil { (app.currentFragment() as? StoriesFragment)?.isResumed == true }
        return (app.currentFragment() as StoriesFragment).also { assertEquals(position, it.counter) }
    }

    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // Both events share the down time and the up comes 50 ms later: a short press at point (5,
        // 5) of the view.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        waitUntil { true }
    }
}
