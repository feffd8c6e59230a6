/*
 * Implements the date conversions with java.time: output uses the shared day.month.year formatter,
 * so times are dropped, while inputs are parsed either with DATE_TIME_PATTERN or as ISO-8601
 * instants.
 */
package com.dorlatro.android.presentation.util.formatter

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.TimeZone

class DateFormatterImpl : DateFormatter {
    override fun format(date: LocalDateTime) = date.format(dateTimeFormatter)

    override fun format(dateTime: String): LocalDateTime {
        return LocalDateTime.parse(dateTime, DateTimeFormatter.ofPattern(DateFormatter.DATE_TIME_PATTERN))
    }

    override fun formatWithTimezone(dateTime: String, timeZone: TimeZone): LocalDateTime {
        return format(dateTime).atZone(timeZone.toZoneId()).toLocalDateTime()
    }

    override fun formatWithZulu(dateTime: String): LocalDateTime {
        val instant = Instant.parse(dateTime)
        // The UTC instant becomes wall-clock time in the device's zone, so results differ between
        // zones.
        return LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
    }
}
