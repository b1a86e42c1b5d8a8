/*
 * Receives Firebase Cloud Messaging pushes and posts each one as a system notification that opens
 * HomeActivity. onCreate registers the channel first, so later posts under CHANNEL_ID have a
 * channel to use. onMessageReceived hands the message to handleNotificationData, which takes
 * title, body, image and link from either the data map or the notification payload. It then passes
 * them through parseNotificationData to createNotification, which builds and posts the
 * notification.
 */
package com.dravovex.web_service

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dravovex.R
import com.dravovex.activities.HomeActivity

class FcmService:FirebaseMessagingService() {

    companion object {
        /**
         * Every post reuses this ID, so a new push replaces the notification still showing instead
         * of adding a second one.
         */
        const val NOTIFICATION_ID = 69
        const val CHANNEL_ID = "walking.tracker.app.pedometer.notification"
        const val CHANNEL_NAME = "Walking Tracker App"
        const val CHANNEL_DESC = "Channel for all notifications"
        const val NOTIFICATION_GROUP = "walking.tracker.app.pedometer.group"
    }

    private fun createNotification(
        title: String?,
        body: String?,
        imgURL: String?,
        deeplink: String?
    ) {
        // Without a link the intent still carries an empty "deeplink" extra, so HomeActivity gets
        // the key either way.
        val intent: PendingIntent?
        if (deeplink != null) {
            Log.e("skjhad", deeplink)
            intent = createPendingIntentWithActivity(applicationContext, deeplink)
        } else {
            Log.e("skjhad", "deep link null")
            intent = createPendingIntentWithActivity(applicationContext, "")
        }

        val notificationBuilder =
            NotificationCompat.Builder(this, CHANNEL_ID).apply {
                setContentTitle(title)
                setContentText(body)
                setAutoCancel(true)
                setSmallIcon(R.mipmap.app_icon_02_foreground)
                setLargeIcon(
                    BitmapFactory.decodeResource(
                        this@FcmService.resources,
                        R.mipmap.ic_launcher_round
                    )
                )

                priority = NotificationCompat.PRIORITY_DEFAULT
                setGroup(NOTIFICATION_GROUP)

                setContentIntent(intent)
            }
        val notification = notificationBuilder.build()
        val notificationManager = NotificationManagerCompat.from(this)

        // Without the notification permission nothing is posted
        if (ActivityCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManager.notify(NOTIFICATION_ID, notification)

    }

    /**
     * Calling this again with the same ID does not create a duplicate; the system updates only the
     * name and description of the existing channel.
     */
    private fun createNotificationChannel() {
        val channel =
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .apply {
                    setDescription(CHANNEL_DESC)
                    setName(CHANNEL_NAME)
                }.build()
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.createNotificationChannel(channel)
    }

    private fun handleNotificationData(remoteMessage: RemoteMessage) {
        // The data map wins whenever it has entries; on that path title and body come straight
        // from its keys and may be null. Otherwise the notification payload supplies them, with
        // the app name and an empty body as fallbacks.
        if (remoteMessage.data.isNotEmpty()) {
            val title = remoteMessage.data["title"]
            val body = remoteMessage.data["body"]
            val img = remoteMessage.data["image"]
            val deeplink = remoteMessage.data["link"]
            Log.e("notificationdata", "Title -> 1 [$title] Body noti->  [$body]")
            parseNotificationData(title, body, img, deeplink)
        } else {
            val title = remoteMessage.notification?.title ?: this.getString(R.string.app_name)
            val body = remoteMessage.notification?.body ?: ""
            // This branch runs only when the data map is empty, so both lookups here return null.
            val img = remoteMessage.data["image"]
            val deeplink = remoteMessage.data["link"]
            Log.e("notificationdata", "Title noti [$title] Body noti [$body]")
            parseNotificationData(title, body, img, deeplink)
        }
    }


    private fun parseNotificationData(
        title: String?,
        body: String?,
        imgURL: String?,
        deeplink: String?
    ) {
        createNotification(title, body, imgURL, deeplink)
    }

    /**
     * CLEAR_TASK with NEW_TASK starts HomeActivity in a fresh task. Request code 0 with
     * FLAG_UPDATE_CURRENT reuses one pending intent and overwrites its extras, so tapping any
     * earlier notification delivers the latest deeplink. FLAG_IMMUTABLE states the mutability that
     * newer Android versions require.
     */
    fun createPendingIntentWithActivity(context: Context, data: String): PendingIntent {
        val intent = Intent(context, HomeActivity::class.java).apply {
            putExtra("deeplink", data)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }

        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    override fun onCreate() {
        super.onCreate()
        // The channel must exist before notify on API 26 and above, so it is created when the
        // service starts, ahead of any message.
        createNotificationChannel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        handleNotificationData(remoteMessage)
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
    }

}
