/*
 * Builds and posts one promotional notification, picking one of seven title and subtext pairs at
 * random. Tapping it opens MainActivity with a "fromCardView" extra. Each call refills both lists,
 * registers a high-importance channel under a fixed ID and posts under notification ID 0, so a new
 * call replaces the previous notification instead of adding another.
 */
package com.dravovex.service.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationCompat
import com.dravovex.R
import com.dravovex.view.onboarding.v1.MainActivity
import java.util.Random

class NotificationHelper(private val mContext: Context) {
    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "10001"
    }

    /**
     * title and subText are parallel lists, and the same index picks from both. They are only
     * filled inside createNotification, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: ArrayList<String>

    lateinit var subText: ArrayList<String>

    private val channelName: String
        get() = mContext.resources.getString(R.string.app_name) + "_Channel"

    fun createNotification() {
        title = ArrayList()
        subText = ArrayList()

        title.add(0, "Exclusive premium offer" + "\uD83D\uDCAB")
        title.add(1, "Limited time offer"+ "\uD83D\uDD14")
        title.add(2, "Unlock everything" + "\uD83D\uDD13")
        title.add(3, "Flash offer"+ "\u26A1")
        title.add(4, "Buy premium now" + "\u2728")
        title.add(5, "Unlock premium " +"\uD83D\uDD13")
        title.add(6, "Ready to go premium"+  "\u2753")

        subText.add(0, "Grab the best premium offers before it ends.")
        subText.add(1, "Best premium deals of the day ends soon.")
        subText.add(2, "Grab our limited offer soon.")
        subText.add(3, "Hurry up to get the best premium plans.")
        subText.add(4, "Experience more exclusive benefits.")
        subText.add(5, "Hurry up! Special premium offer ends soon.")
        subText.add(6, "Upgrade now to unlock all workouts.")

        val random = Random()
        // nextInt(title.size) returns 0 to 6. For example, 3 gives "Flash offer" with "Hurry up to
        // get the best premium plans."
        val raNum = random.nextInt(title.size)

        Log.e("notificationtest", "createNotification")

        val intent = Intent(mContext, MainActivity::class.java)
        intent.putExtra("fromCardView", "fromCardView")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With request code 0 and FLAG_UPDATE_CURRENT, every call reuses one PendingIntent and
        // refreshes its extras. FLAG_IMMUTABLE is required from Android 12.
        val pendingIntent = PendingIntent.getActivity(
            mContext, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val mBuilder = NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID)
        mBuilder.setSmallIcon(R.drawable.premium_notify_icon)
        mBuilder.setContentTitle(title[raNum])
            .setContentText(subText[raNum])
            .setAutoCancel(true)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setContentIntent(pendingIntent)

        val notificationManager =
            mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel =
            NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )


        //Set notification information:
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        notificationChannel.enableVibration(true)
        // Android reads this as alternating off and on durations in milliseconds: wait 100,
        // vibrate 200, wait 300, and so on.
        notificationChannel.vibrationPattern = longArrayOf(
            100,
            200,
            300,
            400,
            500,
            400,
            300,
            200,
            400
        )

        mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID)
        // The channel must exist before notify or Android 8+ drops the notification. Registering
        // an existing ID again keeps the user's settings, so the light and vibration settings only
        // apply the first time.
        notificationManager.createNotificationChannel(notificationChannel)
        notificationManager.notify(0, mBuilder.build())
    }


}
