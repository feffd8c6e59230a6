/*
 * Wraps a suspending receiver lambda and runs it with the given value as receiver when invoked.
 */
package com.dorlatro.android.presentation.feature.home

class HomeFragmentListenValueOnView(private val block: suspend Any?.() -> Unit) {
    suspend operator fun invoke(value: Any?) = block.invoke(value)
}
