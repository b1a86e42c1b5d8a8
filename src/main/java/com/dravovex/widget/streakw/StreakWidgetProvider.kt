package com.dravovex.widget.streakw

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.RemoteViews
import com.dravovex.R
import com.dravovex.activities.StreaksActivity

/**
 * Home-screen streak widget. Its content (server title and image, current streak) is drawn by
 * StreakWidgetWorker; the provider only asks the worker for a refresh.
 */
class StreakWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        StreakWidgetWorker.startNow(context.applicationContext, false)
    }

    companion object {

        /** Number of streak widgets placed on the home screen. */
        fun getWidgetCount(context: Context): Int {
            val manager = AppWidgetManager.getInstance(context) ?: return 0
            return manager.getAppWidgetIds(ComponentName(context, StreakWidgetProvider::class.java))?.size ?: 0
        }

        /**
         * Draws every placed streak widget: title (or the plain label when there is none), the
         * current streak in the badge and the image (placeholder when null).
         */
        fun updateAllWidgets(context: Context, currentStreak: Int, title: String, image: Bitmap?) {
            val manager = AppWidgetManager.getInstance(context) ?: return
            val ids = manager.getAppWidgetIds(ComponentName(context, StreakWidgetProvider::class.java))
            if (ids == null || ids.isEmpty()) return

            val views = RemoteViews(context.packageName, R.layout.widget_streak_layout)
            views.setTextViewText(
                R.id.widget2MainText,
                title.ifBlank { context.getString(R.string.widget_streak_label) }
            )
            views.setTextViewText(R.id.widget2BadgeText, currentStreak.toString())
            if (image != null) {
                views.setImageViewBitmap(R.id.widget2Image, image)
            } else {
                views.setImageViewResource(R.id.widget2Image, R.drawable.loading_bg)
            }

            // Tap opens the streak screen.
            val intent = Intent(context, StreaksActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.widget2Root, pendingIntent)

            for (id in ids) {
                manager.updateAppWidget(id, views)
            }
        }
    }
}
