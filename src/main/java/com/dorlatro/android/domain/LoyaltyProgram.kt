package com.dorlatro.android.domain

/**
 * One loyalty level as listed on the loyalty programme screen; id picks the card colour.
 */
data class LoyaltyProgram(
    val id: Int,
    val status: String,
    val cashback: String,
    val description: String,
)
