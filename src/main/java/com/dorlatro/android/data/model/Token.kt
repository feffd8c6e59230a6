/*
 * Wraps one nullable token string, which defaults to null.
 */
package com.dorlatro.android.data.model

data class Token(val token:String? = null)
