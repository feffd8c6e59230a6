/*
 * Lets list items compare themselves for identity and contents, with an optional change payload.
 */
package com.dorlatro.android.presentation.adapter

interface DiffItem {
    fun areItemsTheSame(newItem: DiffItem): Boolean
    fun areContentsTheSame(newItem: DiffItem): Boolean
    fun getChangePayload(newItem: DiffItem): Any? = null
}
