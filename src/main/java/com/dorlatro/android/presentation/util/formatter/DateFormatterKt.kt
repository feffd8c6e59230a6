/*
 * Holds the shared day.month.year date formatter for the Russian locale.
 */
package com.dorlatro.android.presentation.util.formatter

import java.time.format.DateTimeFormatter
import java.util.Locale

private val russianLocale = Locale("ru", "RU")
internal val dateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy", russianLocale)
