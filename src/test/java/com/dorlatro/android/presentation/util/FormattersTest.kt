/*
 * Checks the date and currency formatters directly, with no app running. Server date-time strings
 * with one- or two-digit hours parse to the same LocalDateTime, dates print as day.month.year, and
 * prices print as whole rubles with grouped thousands.
 */
package com.dorlatro.android.presentation.util

import com.dorlatro.android.presentation.util.formatter.CurrencyFormatter
import com.dorlatro.android.presentation.util.formatter.DateFormatterImpl
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class FormattersTest {
    private val dates = DateFormatterImpl()
    private val money = CurrencyFormatter()

    /** The ru-RU groups and the sign are set off by no-break spaces; compare them as plain spaces. */
    private fun rubles(amount: Double) = money.format(amount).replace('\u00A0', ' ').replace('\u202F', ' ')

    @Test
    fun serverDatesParseWithOneOrTwoDigitHours() {
        assertEquals(LocalDateTime.of(2024, 6, 4, 9, 5, 0), dates.format("2024-06-04 9:05:00"))
        assertEquals(LocalDateTime.of(2024, 6, 4, 9, 5, 0), dates.format("2024-06-04 09:05:00"))
        assertEquals(LocalDateTime.of(2024, 6, 4, 17, 23, 22), dates.format("2024-06-04 17:23:22"))
    }

    @Test
    fun expiryIsShownAsDayMonthYear() {
        assertEquals("04.06.2024", dates.format(LocalDateTime.of(2024, 6, 4, 23, 59)))
    }

    @Test
    fun pricesAreWholeRublesWithGroupedThousands() {
        assertEquals("180 ₽", rubles(180.0))
        assertEquals("1 500 ₽", rubles(1500.0))
        // 199.9 gives 200, so the fraction is rounded rather than cut off.
        assertEquals("200 ₽", rubles(199.9))
    }
}
