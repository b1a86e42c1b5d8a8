package com.dravovex.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.dravovex.R
import com.dravovex.activities.HomeActivity

class ShowNotification : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // Tapping the notification opens HomeActivity.MainActivity; CLEAR_TOP with SINGLE_TOP
        // reuses an existing instance instead of stacking a new one.
        val intent = Intent(
            applicationContext,
            HomeActivity.MainActivity::class.java
        )
        intent.putExtra("fromCardView", "fromCardView")
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val nm =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
         // The builder has no channel id, so on API 26+ this notification may not be shown.
         val n = Notification.Builder(this).setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
            .setContentTitle("HELLO " + System.currentTimeMillis())
            .setContentText("PLEASE CHECK WE HAVE UPDATED NEWS")
            .setDefaults(Notification.DEFAULT_ALL).setSmallIcon(R.drawable.premium_notify_icon)
            .setTicker("ticker message")
            .setWhen(System.currentTimeMillis()).build()
        // Id 0 is fixed, so each run replaces the previous notification instead of adding another.
        nm.notify(0, n)
    }

}
