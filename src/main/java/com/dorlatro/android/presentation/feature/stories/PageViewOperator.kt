/*
 * Callback pair a story screen uses to leave its page backward or forward.
 */
package com.dorlatro.android.presentation.feature.stories

interface PageViewOperator {
    fun backPageView()
    fun nextPageView()
}
