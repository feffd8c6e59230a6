package com.dorlatro.android.presentation.model

/**
 * Data class for a notification's title, description and icon resource id, compared by value.
 */
data class NotificationModel(
    val title: String,
    val description: String,
    val iconResId: Int,
)
