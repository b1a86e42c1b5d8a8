/*
 * Decides when to offer the streak widget popup, based on events the app reports through handle.
 * State lives in a preferences file and is keyed to the local calendar day, so all counters reset
 * on the first event of a new day. Logging a streak arms the gate for today. After that, each tab
 * switch is counted, and the popup is offered on the first and the fifth switch unless a streak
 * widget is already placed. Example: log, then switches 1 to 6 give a popup attempt at 1 and at 5
 * only.
 */
package com.dravovex.helper

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.dravovex.widget.streakw.StreakWidgetProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object WidgetPopupGate {
    private const val PREFS = "prefs.xml"

    /**
     * Keys for the per-day state. All except the last-seen day are wiped when the day changes.
     */
    private const val KEY_LAST_SEEN_DAY = "WPG_LAST_SEEN_DAY"
    private const val KEY_STREAK_LOGGED_DAY = "WPG_STREAK_LOGGED_DAY"
    private const val KEY_SWITCHES_AFTER_LOG = "WPG_SWITCHES_AFTER_LOG"
    private const val KEY_SHOWN_ON_FIRST = "WPG_SHOWN_ON_FIRST"
    private const val KEY_SHOWN_ON_FIFTH = "WPG_SHOWN_ON_FIFTH"

    enum class Event { STREAK_LOGGED, TAB_SWITCH }

    /**
     * Gives the local date as yyyyMMdd. The Locale.US digits keep the key stable across locales,
     * and comparing by equality decides the day rollover.
     */
    private fun todayKey(): String {
        val df = SimpleDateFormat("yyyyMMdd", Locale.US)
        df.timeZone = TimeZone.getDefault()
        return df.format(Date())
    }

    private fun isStreakWidgetAlreadyAdded(context: Context): Boolean {
        return try {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, StreakWidgetProvider::class.java)
            val ids = appWidgetManager.getAppWidgetIds(componentName)
            ids != null && ids.isNotEmpty()
        } catch (e: Exception) {
            // Any failure to read the widget IDs counts as "not added", so the popup can still be
            // offered.
            false
        }
    }

    fun handle(
        context: Context,
        event: Event,
        showWidgetPopup: (() -> Boolean)? = null
    ) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val today = todayKey()

        // Reset counters on new day
        val lastSeenDay = prefs.getString(KEY_LAST_SEEN_DAY, "") ?: ""
        // The reset runs before the event is handled, so a TAB_SWITCH on a new day always sees no
        // logged streak.
        if (lastSeenDay != today) {
            prefs.edit()
                .putString(KEY_LAST_SEEN_DAY, today)
                .remove(KEY_STREAK_LOGGED_DAY)
                .remove(KEY_SWITCHES_AFTER_LOG)
                .remove(KEY_SHOWN_ON_FIRST)
                .remove(KEY_SHOWN_ON_FIFTH)
                .apply()
        }

        when (event) {
            // Logging again on the same day restarts the count and re-arms both popups.
            Event.STREAK_LOGGED -> {
                prefs.edit()
                    .putString(KEY_STREAK_LOGGED_DAY, today)
                    .putInt(KEY_SWITCHES_AFTER_LOG, 0)
                    .putBoolean(KEY_SHOWN_ON_FIRST, false)
                    .putBoolean(KEY_SHOWN_ON_FIFTH, false)
                    .apply()
                return
            }
            Event.TAB_SWITCH -> {
                val loggedDay = prefs.getString(KEY_STREAK_LOGGED_DAY, "") ?: ""
                // Switches before a streak is logged today are neither counted nor shown.
                if (loggedDay != today) return

                // Don't show if already added
                if (isStreakWidgetAlreadyAdded(context)) return

                // Without a callback the switch is not counted, so the counter only advances while
                // a popup can be offered.
                val popupFunc = showWidgetPopup ?: return

                // The count is saved even when no popup is attempted. Past five it keeps growing
                // but matches no branch.
                val count = prefs.getInt(KEY_SWITCHES_AFTER_LOG, 0) + 1
                prefs.edit().putInt(KEY_SWITCHES_AFTER_LOG, count).apply()

                val shownOnFirst = prefs.getBoolean(KEY_SHOWN_ON_FIRST, false)
                val shownOnFifth = prefs.getBoolean(KEY_SHOWN_ON_FIFTH, false)

                // Each slot is tried only at its exact count. If the popup returns false at count
                // 1, it is not retried at count 2.
                if (count == 1 && !shownOnFirst) {
                    if (popupFunc()) {
                        prefs.edit().putBoolean(KEY_SHOWN_ON_FIRST, true).apply()
                    }
                } else if (count == 5 && !shownOnFifth) {
                    // The flag is set only when the callback reports the popup was actually shown.
                    if (popupFunc()) {
                        prefs.edit().putBoolean(KEY_SHOWN_ON_FIFTH, true).apply()
                    }
                }
            }
        }
    }
}
