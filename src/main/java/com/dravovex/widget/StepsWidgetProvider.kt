package com.dravovex.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.dravovex.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Home-screen widget with today's steps. The step counter hands every new count to
 * saveStepsAndUpdateWidget; the widget shows the last saved count while it is from today.
 */
class StepsWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (id in appWidgetIds) {
            appWidgetManager.updateAppWidget(id, buildViews(context))
        }
    }

    companion object {
        private const val PREFS_NAME = "steps_widget_prefs"
        private const val KEY_STEPS = "steps"
        private const val KEY_GOAL = "goal"
        private const val KEY_DATE = "date_key"

        private fun todayKey(): String =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        fun saveStepsAndUpdateWidget(context: Context, steps: Long, goal: Int) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putLong(KEY_STEPS, steps)
                .putInt(KEY_GOAL, goal)
                .putString(KEY_DATE, todayKey())
                .apply()
            updateAllWidgets(context)
        }

        /** Redraws every placed steps widget, e.g. after a new count or a language change. */
        fun updateAllWidgets(context: Context) {
            val manager = AppWidgetManager.getInstance(context) ?: return
            val ids = manager.getAppWidgetIds(ComponentName(context, StepsWidgetProvider::class.java))
            if (ids == null || ids.isEmpty()) return
            val views = buildViews(context)
            for (id in ids) {
                manager.updateAppWidget(id, views)
            }
        }

        private fun buildViews(context: Context): RemoteViews {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            // A count saved on an earlier day is not today's: the widget shows 0 until the next step.
            val steps = if (prefs.getString(KEY_DATE, null) == todayKey()) prefs.getLong(KEY_STEPS, 0L) else 0L
            val goal = prefs.getInt(KEY_GOAL, 0)
            val numberFormat = NumberFormat.getIntegerInstance()

            val views = RemoteViews(context.packageName, R.layout.widget_steps_layout)
            views.setTextViewText(R.id.widget2MainText, numberFormat.format(steps))
            val label = context.getString(R.string.widget_steps_label)
            views.setTextViewText(
                R.id.tvWidgetSteps,
                if (goal > 0) "$label / ${numberFormat.format(goal)}" else label
            )
            // The badge shows once today's goal is reached.
            views.setViewVisibility(
                R.id.widget2TopRightBadge,
                if (goal > 0 && steps >= goal) View.VISIBLE else View.GONE
            )

            // Tap opens the app on its Steps tab.
            val intent = Intent().apply {
                component = ComponentName(context, "com.dravovex.activities.HomeActivity")
                putExtra("OPEN_FRAG", "STEPS")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.widget2Root, pendingIntent)
            return views
        }
    }
}
