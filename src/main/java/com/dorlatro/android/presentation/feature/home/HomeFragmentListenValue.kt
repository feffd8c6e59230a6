/*
 * Wraps a plain receiver lambda so suspending code can call it with any value.
 */
package com.dorlatro.android.presentation.feature.home

class HomeFragmentListenValue(private val block: Any?.() -> Unit) {
    suspend operator fun invoke(value: Any?) = block.invoke(value)
}
