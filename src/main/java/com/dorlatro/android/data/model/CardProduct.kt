/*
 * Same success/data/message envelope, carrying one ProductCard; all fields nullable.
 */
package com.dorlatro.android.data.model

data class CardProduct (
    val success: Boolean? = null,
    val data: ProductCard? = null,
    val message: String? = null
)
