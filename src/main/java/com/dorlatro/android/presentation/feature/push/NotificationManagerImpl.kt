/*
 * Sends push-token registration and removal requests through ApiServices. Each request runs in its
 * own coroutine on the io dispatcher, and all of them are children of one shared SupervisorJob.
 * Because they share that parent, onClear can stop every request still running, and a failure in
 * one request leaves the others unaffected. Nothing is returned to callers, and exceptions thrown
 * inside a request are caught within its coroutine.
 */
package com.dorlatro.android.presentation.feature.push

import com.dorlatro.android.data.model.request.PushTokenRequest
import com.dorlatro.android.data.model.response.ClearPushTokenResponse
import com.dorlatro.android.data.model.response.PushTokenResponse
import com.dorlatro.android.data.source.ApiServices
import com.dorlatro.android.presentation.model.DispatcherProvider
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import javax.inject.Inject

class NotificationManagerImpl @Inject constructor(
    internal val apiServices: ApiServices,
    private val dispatchers: DispatcherProvider,
) : NotificationManager {
    /**
     * Parent of every request coroutine. It stays active after onClear, so it accepts new children
     * at any time.
     */
    private val job = SupervisorJob()

    companion object {
        // Sent as the platform field of every registration request.
        const val OS = "Android"
    }

    override fun onNewToken(pushToken: String) {
        // A new CoroutineScope is built for each call, but every one of them shares job, so
        // cancelling through job reaches them all.
        CoroutineScope(job + dispatchers.io).launch {
            try {
                val response = apiServices.setPushToken(
                    body = PushTokenRequest(
                        pushToken = pushToken,
                        platform = OS
                    )
                )

                val body = response.body()

                // A non-2xx status or a missing body counts as failure, and the error body, if
                // any, is read as a PushTokenResponse.
                if (!response.isSuccessful || body == null) {
                    Gson().fromJson(
                        response.errorBody()?.charStream(),
                        PushTokenResponse::class.java
                    )
                }
            } catch (_: Exception) { }
        }
    }

    override fun onClearToken(token: String) {
        CoroutineScope(job + dispatchers.io).launch {
            try {
                val response = apiServices.clearPushToken(token)

                val body = response.body()
                // Failure is judged the same way as in onNewToken, but the error body is read as a
                // ClearPushTokenResponse.
                if (!response.isSuccessful || body == null) {
                    Gson().fromJson(
                        response.errorBody()?.charStream(),
                        ClearPushTokenResponse::class.java
                    )
                }
            } catch (_: Exception) { }
        }
    }

    override fun onClear() {
        // Only the running requests are cancelled. The job itself stays active, because this
        // manager is a singleton and later onNewToken or onClearToken calls still launch into it.
        job.cancelChildren()
    }
}
