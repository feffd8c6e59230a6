/*
 * Holds the channel id, channel name and group key used when posting push notifications.
 */
package com.dorlatro.android.presentation.feature.push

const val channelId = "dorlatro_notification_channel"

const val channelName = "com.dorlatro.android"

const val groupKey = "@string/app_name"
