/*
 * Receives Firebase push messages and routes each one by the "type" field of a JSON string sent
 * under the data key "data". Order messages turn their status into an OrderChangedEvent, which is
 * posted through OrderChangedResult on the main thread. All other messages become a local
 * notification when the stored push setting allows it. New registration tokens are saved in
 * Preferences together with a changed flag. On destroy, the coroutine scope is cancelled and the
 * injected NotificationManager is told to clear its work.
 */
package com.dorlatro.android.presentation.feature.push

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dorlatro.android.MainActivity
import com.dorlatro.android.R
import com.dorlatro.android.presentation.feature.mycoupons.OrderChangedEvent
import com.dorlatro.android.presentation.feature.mycoupons.OrderChangedResult
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {
    @Inject
    lateinit var notificationManager: NotificationManager
    @Inject
    lateinit var orderChangedResult: OrderChangedResult

    /**
     * SupervisorJob keeps one failed post from cancelling the scope for later messages, and the
     * Main dispatcher runs each post on the main thread.
     */
    private val orderChangedCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A missing or unparseable payload gives null instead of throwing, which sends the message
        // to simplePush.
        val pushData =
            remoteMessage.data["data"]?.let { pushData ->
                try {
                    JSONObject(pushData)
                } catch (e: JSONException) {
                    null
                }
            }

        // get throws when "type" is absent, so that case also gives null. For example,
        // {"type":"order"} goes to handleCouponsPush, while {"type":"news"} or a payload without a
        // type goes to simplePush.
        when (pushData?.let {
            try {
                it.get("type")
            } catch (e: JSONException) {
                null
            }
        }) {
            "order" -> handleCouponsPush(remoteMessage)
            else -> simplePush(remoteMessage)
        }
    }

    private fun simplePush(remoteMessage: RemoteMessage) {
        val preferences = Preferences(this)
        // Messages with no notification part are logged as blocked even when pushes are enabled.
        if (remoteMessage.notification != null && preferences.fetchPushSettings()) {
            Log.d("TAG", "Completed push notification")
            val title = remoteMessage.notification!!.title.orEmpty()
            val body = remoteMessage.notification!!.body.orEmpty()

            generateNotification(title, body)
        } else {
            Log.d("TAG", "Blocked push notification")
        }
    }

    /**
     * The status text is upper-cased before the enum lookup. An unknown or missing status throws
     * IllegalArgumentException, which is caught, so nothing is posted.
     */
    private fun handleCouponsPush(remoteMessage: RemoteMessage) {
        remoteMessage.data["data"]?.let { pushData ->
            try {
                JSONObject(pushData)
            } catch (e: JSONException) {
                null
            }?.optString("status")?.let { status ->
                try {
                    val event = OrderChangedEvent.valueOf(status.uppercase())
                    // The post runs in the service scope, so a post that has not finished when
                    // onDestroy cancels the scope is dropped.
                    orderChangedCoroutineScope.launch {
                        orderChangedResult.postEvent(event)
                    }
                } catch (_: IllegalArgumentException) { }
            }
        }
    }

    override fun onNewToken(token: String) {
        val preferences = Preferences(this)
        // The token is only stored here; onNewToken of the injected NotificationManager is not
        // called from this method.
        preferences.savePushToken(token)
        preferences.savePushTokenChanged(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            orderChangedCoroutineScope.cancel()
        } catch (_: IllegalStateException) { }
        // With NotificationManagerImpl, this cancels its token requests that are still running.
        notificationManager.onClear()
    }

    @SuppressLint("LaunchActivityFromNotification")
    fun generateNotification(title: String, message: String) {
        val intent = Intent(this, MainActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one PendingIntent
        // that opens MainActivity.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val context = applicationContext

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setVibrate(longArrayOf(1000, 1000, 1000, 1000))
            .setOnlyAlertOnce(true) // don't make sound and alert again when the notification is updated
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setGroup(groupKey)
            .setGroupSummary(true)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as android.app.NotificationManager

        // the notification is posted to this channel
        val notificationChannel = NotificationChannel(
            channelId,
            channelName,
            android.app.NotificationManager.IMPORTANCE_HIGH
        )
        // This runs for every notification. Creating a channel whose id already exists does not
        // change that channel's importance.
        notificationManager.createNotificationChannel(notificationChannel)

        // Each call picks a random id from 0 to 1000 inclusive. Posting with an id that is already
        // showing replaces that notification.
        val notificationId = (0..1000).random()
        NotificationManagerCompat.from(this)
            .notify(notificationId, builder.build()) // showing the notification
    }
}
