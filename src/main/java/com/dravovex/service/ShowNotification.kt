package com.dravovex.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.dravovex.R
import com.dravovex.view.onboarding.v1.MainActivity

class ShowNotification : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // Tapping the notification opens MainActivity's premium page; CLEAR_TOP with SINGLE_TOP
        // reuses an existing instance instead of stacking a new one.
        val intent = Intent(
            applicationContext,
            MainActivity::class.java
        )
        intent.putExtra("fromCardView", "fromCardView")
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val nm =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
         // Posted on the premium-offer channel of NotificationHelper (API 26+ shows no notification
         // without a channel).
         nm.createNotificationChannel(NotificationChannel("10001", getString(R.string.app_name) + "_Channel", NotificationManager.IMPORTANCE_HIGH))
         val n = Notification.Builder(this, "10001").setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .setContentTitle("HELLO " + System.currentTimeMillis())
            .setContentText("PLEASE CHECK WE HAVE UPDATED NEWS")
            .setDefaults(Notification.DEFAULT_ALL).setSmallIcon(R.drawable.premium_notify_icon)
            .setTicker("ticker message")
            .setWhen(System.currentTimeMillis()).build()
        // Id 0 is fixed, so each run replaces the previous notification instead of adding another.
        nm.notify(0, n)
        // Stopped once posted, so the next start creates the service again and posts anew.
        stopSelf()
    }

}
