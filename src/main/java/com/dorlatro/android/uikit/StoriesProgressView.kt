/*
 * Lays out one PausableProgressBar per story in a horizontal row and drives them with
 * ValueAnimators. current indexes the running bar, and the public calls move it and restart bars.
 * When a bar's animation ends on its own, the bar sets itself full and calls onStoryFinished,
 * which advances current and starts the next bar or reports completion.
 */
package com.dorlatro.android.uikit

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.ViewCompat

import com.dorlatro.android.R
import com.dorlatro.android.presentation.extension.dp

/**
 * A row of progress bars, one per story. The bar of the current story fills over the story
 * duration; when it is full the listener hears onNext and the next bar starts, and after the last
 * one it hears onComplete.
 */
class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface StoriesListener {
        fun onNext()
        fun onBack()
        fun onComplete()
    }

    private val progressBars = ArrayList<PausableProgressBar>()
    private var storiesListener: StoriesListener? = null
    /**
     * Applies to bars started after a change; a running bar keeps the duration it began with.
     */
    private var storyDuration = DEFAULT_STORY_DURATION

    /**
     * Index of the running bar, or -1 before startStories.
     */
    private var current = -1

    init {
        orientation = HORIZONTAL
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StoriesProgressView)
        // progressCount from XML sets the starting number of bars; without it there are none until
        // setStoriesCountDebug.
        val storiesCount = typedArray.getInt(R.styleable.StoriesProgressView_progressCount, 0)
        typedArray.recycle()
        bindViews(storiesCount)
    }

    fun setStoriesListener(storiesListener: StoriesListener) {
        this.storiesListener = storiesListener
    }

    /**
     * Rebuilds the bars for storiesCount stories, showing the ones before current as already seen.
     */
    fun setStoriesCountDebug(storiesCount: Int, current: Int) {
        bindViews(storiesCount)
        // bindViews has reset current to -1, so no bar runs until startStories. For example, count
        // 5 and current 2 mark bars 0 and 1 as seen.
        progressBars.forEachIndexed { index, bar -> if (index < current) bar.setMax() }
    }

    fun setAllStoryDuration(duration: Long) {
        storyDuration = duration
    }

    /**
     * Starts the bar at from, with every earlier bar full and every later one empty. Calling it
     * again, e.g. on each resume, restarts that story's bar from zero.
     */
    fun startStories(from: Int) {
        // An index outside the bars changes nothing, and with no bars every index is outside.
        if (from !in progressBars.indices) return
        // Example: from 2 of 4 bars fills bars 0 and 1, empties bar 3 and starts bar 2; each reset
        // also stops any fill still running on that bar.
        progressBars.forEachIndexed { index, bar -> if (index < from) bar.setMax() else bar.setMin() }
        current = from
        progressBars[from].start(storyDuration)
    }

    /**
     * Fills the current bar at once and moves on as if it had run out.
     */
    fun skip() {
        if (current !in progressBars.indices) return
        // setMax cancels the running fill first, and the cancelled flag in start keeps that fill's
        // end from also advancing, so one skip moves exactly one story.
        progressBars[current].setMax()
        onStoryFinished()
    }

    /**
     * Empties the current bar and starts the previous one again; on the first story it restarts
     * that one.
     */
    fun reverse() {
        if (current !in progressBars.indices) return
        // Example: with current 2, bar 2 is emptied, current becomes 1, bar 1 is emptied, onBack
        // fires and bar 1 starts; at index 0 there is no onBack and bar 0 just restarts.
        progressBars[current].setMin()
        if (current > 0) {
            current--
            progressBars[current].setMin()
            storiesListener?.onBack()
        }
        progressBars[current].start(storyDuration)
    }

    fun pause() {
        // getOrNull makes pause, resume and abandon do nothing while current is -1.
        progressBars.getOrNull(current)?.pause()
    }

    fun resume() {
        progressBars.getOrNull(current)?.resume()
    }

    /**
     * Stops the running bar where it is, without telling the listener.
     */
    fun abandon() {
        progressBars.getOrNull(current)?.stop()
    }

    private fun onStoryFinished() {
        // On the last story, current stays put and that bar stays full; only the listener hears
        // the end.
        if (current + 1 < progressBars.size) {
            current++
            storiesListener?.onNext()
            progressBars[current].start(storyDuration)
        } else {
            storiesListener?.onComplete()
        }
    }

    private fun bindViews(storiesCount: Int) {
        // Old bars are stopped first, so their animators cannot end later and call onStoryFinished
        // on the rebuilt list.
        progressBars.forEach { it.stop() }
        progressBars.clear()
        removeAllViews()
        current = -1
        repeat(storiesCount) { index ->
            val bar = PausableProgressBar(context)
            // Zero width with weight 1 gives every bar an equal share of the row; the start margin
            // goes on all but the first, so n bars leave n - 1 gaps.
            addView(bar, LayoutParams(0, LayoutParams.MATCH_PARENT, 1F).apply {
                if (index > 0) marginStart = BAR_SPACING_DP.dp()
            })
            progressBars.add(bar)
        }
    }

    /**
     * One bar of R.layout.pausable_progress: front_progress is scaled from the left edge as the
     * story runs, and max_progress covers the bar once the story is seen.
     */
    private inner class PausableProgressBar(context: Context) : FrameLayout(context) {

        private val frontProgress: View
        private val maxProgress: View
        private var animator: ValueAnimator? = null

        init {
            LayoutInflater.from(context).inflate(R.layout.pausable_progress, this)
            frontProgress = ViewCompat.requireViewById(this, R.id.front_progress)
            maxProgress = ViewCompat.requireViewById(this, R.id.max_progress)
            // A pivot of 0 makes the scaled fill grow from the left edge instead of the middle.
            frontProgress.pivotX = 0F
            setMin()
        }

        fun start(duration: Long) {
            stop()
            maxProgress.visibility = GONE
            frontProgress.visibility = VISIBLE
            animator = ValueAnimator.ofFloat(0F, 1F).apply {
                this.duration = duration
                interpolator = LinearInterpolator()
                // The interpolator is linear, so the fill tracks time: with 4000 ms, scaleX is
                // 0.25 after 1000 ms.
                addUpdateListener { frontProgress.scaleX = it.animatedValue as Float }
                addListener(object : AnimatorListenerAdapter() {
                    // Each animator has its own flag. cancel() reports onAnimationCancel before
                    // onAnimationEnd, so a stopped or skipped fill ends without advancing.
                    private var cancelled = false

                    override fun onAnimationCancel(animation: Animator) {
                        cancelled = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (cancelled) return
                        // The field is cleared before setMax, so setMax's stop() does not cancel
                        // the animator that just ended.
                        animator = null
                        setMax()
                        onStoryFinished()
                    }
                })
                start()
            }
        }

        fun pause() {
            animator?.pause()
        }

        fun resume() {
            animator?.resume()
        }

        /**
         * Cancels the running fill, if any, leaving the bar as it is.
         */
        fun stop() {
            animator?.let {
                // Cleared before cancel, so the cancel callbacks run with the bar already seen as
                // stopped.
                animator = null
                it.cancel()
            }
        }

        fun setMax() {
            stop()
            frontProgress.visibility = GONE
            maxProgress.visibility = VISIBLE
        }

        fun setMin() {
            stop()
            frontProgress.scaleX = 0F
            frontProgress.visibility = VISIBLE
            maxProgress.visibility = GONE
        }
    }

    private companion object {
        const val DEFAULT_STORY_DURATION = 4000L
        const val BAR_SPACING_DP = 4
    }
}
