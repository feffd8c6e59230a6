/*
 * Appends text and attaches one or several spans to only the newly appended range, returning the
 * same builder for chaining.
 */
package com.dorlatro.android.presentation.extension

import android.text.SpannableStringBuilder

fun SpannableStringBuilder.appendSpanned(
    text: CharSequence,
    what: Any,
    flags: Int,
): SpannableStringBuilder = apply {
    // Length is read before the append, so 5 chars plus "abc" spans 5..8.
    val start = length
    append(text)
    setSpan(what, start, length, flags)
}

fun SpannableStringBuilder.appendSpanned(
    text: CharSequence,
    what: List<Any>,
    flags: Int,
): SpannableStringBuilder = apply {
    val start = length
    append(text)
    what.forEach { span -> setSpan(span, start, length, flags) }
}
