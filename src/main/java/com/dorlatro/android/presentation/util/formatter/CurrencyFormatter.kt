/*
 * Formats a Double as rubles in the Russian locale with no fraction digits, reusing one
 * NumberFormat built per instance.
 */
package com.dorlatro.android.presentation.util.formatter

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject

class CurrencyFormatter @Inject constructor() {
    private val russianLocale = Locale("ru", "RU")
    private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(russianLocale).apply {
        // Zero fraction digits means rounding to whole units, half-even by default, so 1234.5
        // shows as 1234 and 1235.5 as 1236.
        maximumFractionDigits = MAX_FRACTION_DIGITS
        currency = Currency.getInstance(russianLocale)
    }

    fun format(amount: Double) : String {
        return currencyFormat.format(amount)
    }

    companion object {
        private const val MAX_FRACTION_DIGITS = 0
    }
}
