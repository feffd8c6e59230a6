/*
 * Declares conversions between LocalDateTime and text, with two shared pattern strings.
 */
package com.dorlatro.android.presentation.util.formatter

import java.time.LocalDateTime
import java.util.TimeZone

interface DateFormatter {
    fun format(date: LocalDateTime) : String
    fun format(dateTime: String) : LocalDateTime
    fun formatWithTimezone(dateTime: String, timeZone: TimeZone) : LocalDateTime
    fun formatWithZulu(dateTime: String) : LocalDateTime

    companion object {
        /**
         * A single H accepts hours of one or two digits, such as 9 or 21.
         */
        const val DATE_TIME_PATTERN = "yyyy-MM-dd H:mm:ss"
        const val DATE_TIME_PATTERN_ZULU = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
    }
}
