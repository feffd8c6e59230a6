/*
 * Declares registering and removing a push token, plus onClear for stopping work still in
 * progress.
 */
package com.dorlatro.android.presentation.feature.push

interface NotificationManager {
    fun onNewToken(pushToken: String)
    fun onClearToken(token: String)
    fun onClear()
}
