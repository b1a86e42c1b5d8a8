package com.dravovex.widget.streakw

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import com.dravovex.R
import com.dravovex.activities.StreaksActivity

/**
 * Fired by the alarms StreaksActivity schedules for a paused streak: posts the reminder carried in
 * the extras title, message, type and scheduled_day. A tap opens the streak screen. Reminders for
 * different days get different notification ids, so one does not replace another.
 */
class StreakNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val title = intent.getStringExtra("title").orEmpty()
        val message = intent.getStringExtra("message").orEmpty()
        val type = intent.getStringExtra("type").orEmpty()
        val scheduledDay = intent.getIntExtra("scheduled_day", 0)
        Log.d(TAG, "posting $type reminder for day $scheduledDay")

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.app_name) + " streak",
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )

        val open = Intent(context, StreaksActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val contentIntent = PendingIntent.getActivity(
            context, NOTIFICATION_ID_BASE + scheduledDay, open,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_walking_01)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()

        try {
            manager.notify(NOTIFICATION_ID_BASE + scheduledDay, notification)
        } catch (e: SecurityException) {
            // POST_NOTIFICATIONS not granted (Android 13+): the reminder is dropped.
            Log.d(TAG, "notification permission missing: ${e.message}")
        }
    }

    companion object {
        private const val TAG = "StreakNotification"
        private const val CHANNEL_ID = "streak_reminders"
        private const val NOTIFICATION_ID_BASE = 20000
    }
}
