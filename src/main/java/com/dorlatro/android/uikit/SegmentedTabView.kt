/*
 * Draws a two-tab switch over a pair of inflated labels: a rounded background and a filled,
 * outlined selection frame covering the left or right half. Clicks, setCurrentTab and state
 * restore all assign currentTabIndex, whose setter runs onTabChange only on a real change.
 * onTabChange notifies the listener, bolds the chosen label and drives an animator whose value
 * handleAnimatedValue turns into frame rects before each redraw. onSizeChanged supplies the width
 * and height those rects use, and SavedState keeps the index across recreation.
 */
package com.dorlatro.android.uikit

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.dorlatro.android.R
import com.dorlatro.android.databinding.ViewSegmentedTabBinding
import com.dorlatro.android.presentation.extension.dp

class SegmentedTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.tabs_background)
    }

    private val selectionPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.tabs_indicator)
    }

    private val animationDuration = 300L

    private val selectionStrokeWidth = 1.5F.dp()
    private val backgroundRect = RectF()
    private val backgroundRadius = 8F.dp()
    private val selectionFrameRect = RectF()
    private val selectionFrameStrokeRect = RectF()

    /**
     * Half the view width in pixels, set in onSizeChanged; it is zero before the first layout, so
     * no frame is drawn until then.
     */
    private var selectionFrameWidth = 0
    private var selectionFrameHeight = 30F.dp()

    /**
     * -1 means no tab yet, so setCurrentTab(0) in init counts as a change; assigning the same
     * index again does nothing.
     */
    private var currentTabIndex = -1
        set(value) {
            if (field != value) {
                field = value
                onTabChange(value)
            }
        }

    private val selectionStrokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.tabs_indicator_stroke)
        strokeWidth = selectionStrokeWidth
    }

    /**
     * Value 0 puts the frame over the first tab and 1 over the second; each update rebuilds the
     * rects and redraws.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = animationDuration
        addUpdateListener {
            handleAnimatedValue(it.animatedValue as Float)
            invalidate()
        }
        interpolator = AccelerateDecelerateInterpolator()
    }

    fun setFirstTabText(text: String) {
        binding.firstTabText.text = text
    }

    fun setSecondTabText(text: String) {
        binding.secondTabText.text = text
    }

    /**
     * Any index other than 0 or 1 throws IllegalArgumentException.
     */
    fun setCurrentTab(index: Int) {
        require(index in 0..1) { "index cant be greater than 1 or less than 0, current $index" }
        currentTabIndex = index
    }

    private var listener: TabSelectedListener? = null

    /**
     * With a 200px view the half width is 100, so value 0 gives a frame from 0 to 100, 0.5 from 50
     * to 150 and 1 from 100 to 200.
     */
    private fun handleAnimatedValue(value: Float) {
        val startWidth = value * selectionFrameWidth
        val endWidth = selectionFrameWidth + startWidth
        selectionFrameRect.set(startWidth, 0F, endWidth, selectionFrameHeight)
        //because draw with stroke from the center of line
        selectionFrameStrokeRect.set(
            startWidth + selectionStrokeWidth.half(),
            selectionStrokeWidth.half(),
            endWidth - selectionStrokeWidth.half(),
            selectionFrameHeight - selectionStrokeWidth.half()
        )
    }

    /**
     * Must stay above init, since Kotlin runs initializers and init blocks in source order and
     * prepareUi needs the inflated labels.
     */
    private val binding: ViewSegmentedTabBinding =
        ViewSegmentedTabBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.bg_segmented_tab_view)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SegmentedTabView)
        val firstTabText = typedArray.getString(R.styleable.SegmentedTabView_first_tab_text)
        val secondTabText = typedArray.getString(R.styleable.SegmentedTabView_second_tab_text)
        typedArray.recycle()
        firstTabText?.let { setFirstTabText(it) }
        secondTabText?.let { setSecondTabText(it) }
        prepareUi()
    }

    private fun prepareUi() {
        // No listener can be set yet, so this first selection is never reported.
        setCurrentTab(0)
        binding.firstTabText.setOnClickListener {
            setCurrentTab(0)
        }
        binding.secondTabText.setOnClickListener {
            setCurrentTab(1)
        }
    }

    private fun onTabChange(tabIndex: Int) {
        listener?.onTabSelected(tabIndex)
        val isFirstTab = tabIndex == 0
        // Any running animation is stopped before heading toward 0 for the first tab or 1 for the
        // second.
        animator.cancel()
        if (isFirstTab) animator.reverse() else animator.start()

        binding.firstTabText.typeface = if (isFirstTab) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.secondTabText.typeface = if (isFirstTab) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
    }

    /**
     * The frame is half the view wide and the full height. Its rects are rebuilt at once from the
     * animator's current value, so a size change after the animation has ended is drawn too.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        backgroundRect.set(0F, 0F, w.toFloat(), h.toFloat())
        // Integer division: a 201px width gives a 100px frame.
        selectionFrameWidth = (w / 2)
        selectionFrameHeight = h.toFloat()
        handleAnimatedValue(animator.animatedValue as Float)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The fill goes under the outline, and all three shapes share one corner radius.
        canvas.drawRoundRect(backgroundRect, backgroundRadius, backgroundRadius, backgroundPaint)
        canvas.drawRoundRect(selectionFrameRect, backgroundRadius, backgroundRadius, selectionPaint)
        canvas.drawRoundRect(selectionFrameStrokeRect, backgroundRadius, backgroundRadius, selectionStrokePaint)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState).also {
            it.currentTabIndex = currentTabIndex
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(state)
        // Going through the setter, a restored second tab re-runs onTabChange, notifying the
        // listener and animating; restoring the index already current changes nothing.
        if (state is SavedState) currentTabIndex = state.currentTabIndex
    }

    fun setTabSelectedListener(listener: TabSelectedListener) {
        this.listener = listener
    }

    fun removeListener() {
        listener = null
    }


    private class SavedState : View.BaseSavedState {
        var currentTabIndex = -1

        /**
         * Reads the superclass fields first and the index last, the same order writeToParcel
         * writes them.
         */
        constructor(src: Parcel) : super(src) {
            currentTabIndex = src.readInt()
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(dst: Parcel, flags: Int) {
            super.writeToParcel(dst, flags)
            dst.writeInt(currentTabIndex)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so Android finds the static field it needs to rebuild SavedState from a
         * Parcel.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    private fun Float.half() = this / 2

    /**
     * A fun interface, so callers can pass a Kotlin lambda to setTabSelectedListener.
     */
    fun interface TabSelectedListener {
        /**
         * @param index index of current selected tab
         */
        fun onTabSelected(index: Int)
    }
}
