/*
 * Handles broadcasts that can restart step tracking, and logs each intent's action and URI. A
 * date-change broadcast zeroes the stored steps, elapsed seconds and walk time before anything
 * else runs. After that, whatever the action, StepService is started whenever the stored
 * trackScreen flag is set.
 */
package com.sellelor.pedometer.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.sellelor.pedometer.data.local.prefs.AppPreferences
import com.sellelor.pedometer.service.StepService
import timber.log.Timber

class RestarterReceiver : BroadcastReceiver() {
    lateinit var preferences: AppPreferences

    override fun onReceive(context: Context, intent: Intent?) {
        preferences = AppPreferences(context)
        val builder = StringBuilder()
        builder.append("""Action: ${intent?.action}""" + "\n")
        builder.append("""URI: ${intent?.toUri(Intent.URI_INTENT_SCHEME)}""" + "\n")

        Timber.d(builder.toString())

        // Only ACTION_DATE_CHANGED clears the day's stored totals; any other action just leads on
        // to the restart check.
        if (intent?.action == Intent.ACTION_DATE_CHANGED) {
            preferences.steps = 0L
            preferences.elapsedTimeLong = 0
            preferences.walkTimeInMin = "0"
        }
        if (preferences.trackScreen) {
            val service = Intent(context, StepService::class.java)
            // From API 26 a background start needs startForegroundService, and the service must
            // then call startForeground, which StepService.onCreate does through
            // createNotification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(service)
            } else {
                context.startService(service)
            }
        }
    }
}
