/*
 * Also receives FCM pushes and shows each one as a high-importance notification that opens
 * HomeActivity. onMessageReceived logs the message and reads title and body from the notification
 * payload, falling back to the app name and an empty body. It passes them to showNotification,
 * which creates the channel and posts under a random ID. Exceptions in either method are caught,
 * so a failing message produces no notification and the service keeps running.
 */
package com.dravovex.web_service

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.dravovex.R
import com.dravovex.activities.HomeActivity
import com.dravovex.activities.SplashScreen
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {
    val TAG: String = "Service"
    /**
     * Assigned on each received message; reading it before the first one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var intent: Intent
    var gson = Gson()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e("notificationlog", remoteMessage.data.toString())
        try {
            Log.e("notificationlog", remoteMessage.messageType.toString())
            Log.e("notificationlog", Gson().toJson(remoteMessage.notification).toString())
            Log.e("notificationlog", Gson().toJson(remoteMessage.data).toString())
            intent = Intent(applicationContext, SplashScreen::class.java)
            Log.d("notificationlog", remoteMessage.notification.toString())

            val iNotification = remoteMessage.notification
            // Data-only messages carry no notification payload, so they show the app name with an
            // empty body.
            val title =iNotification?.title ?: getString(R.string.app_name)
            val body = iNotification?.body ?: ""

            showNotification(title,body)
        } catch (ex: Exception) {

        }
    }

    data class NotificationData(
        @SerializedName("author")
        val author: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("body")
        val body: String?,
        @SerializedName("link")
        val link: String?,
        @SerializedName("time")
        val time: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("displaytitle")
        val displayTitle: String?,
    )

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
    }


    fun showNotification(title: String, body: String) {
        try {
            val notificationManager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as android.app.NotificationManager
            // Recreating the channel on every call is allowed. Once the channel exists, the system
            // keeps its importance, light and vibration settings and updates only the name and
            // description.
            val notificationChannel =
                NotificationChannel("Walking Tracker Channel", "User Notifications", android.app.NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = "Description"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            // In milliseconds: wait 0, vibrate 1000, pause 500, vibrate 1000.
            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
            notificationManager.getNotificationChannel("Walking Tracker Channel").canBypassDnd()
            val builder = NotificationCompat.Builder(applicationContext, "Walking Tracker Channel")
            val notifyIntent = android.content.Intent(applicationContext, HomeActivity::class.java)
            val notifyPendingIntent = PendingIntent.getActivity(applicationContext, 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE)
            // An ID in 0..59999, so separate pushes usually stack instead of replacing each other;
            // two pushes can still draw the same number.
            val id = Random().nextInt(60000)
            // BigTextStyle shows the full body when the notification is expanded. DEFAULT_ALL adds
            // the default sound, vibration and lights on devices that have no channels.
            builder.setContentTitle(title).setContentText(body).setStyle(NotificationCompat.BigTextStyle().bigText(body)).setDefaults(Notification.DEFAULT_ALL).setSmallIcon(R.drawable.basic_icon_01).setContentIntent(notifyPendingIntent).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_MAX)
            notificationManager.notify(id, builder.build())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
