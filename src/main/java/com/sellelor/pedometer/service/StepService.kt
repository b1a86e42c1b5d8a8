/*
 * Runs a foreground service that turns the cumulative step-counter sensor into today's step count
 * and keeps a per-second elapsed timer. onCreate posts the ongoing notification, registers the
 * sensor listener, starts the timer and takes a timed wake lock. Each sensor event compares the
 * day key with the stored one and resets the baseline on a change. It then derives the day's count
 * from the baseline and difference kept in AppPreferences, stores steps and elapsed time, and
 * broadcasts a WalkSteps JSON payload to the app. onDestroy saves the elapsed seconds, stops the
 * sensor and timer, and releases the lock.
 */
package com.sellelor.pedometer.service

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleService
import com.google.gson.Gson
import com.sellelor.pedometer.R
import com.sellelor.pedometer.data.local.prefs.AppPreferences
import com.sellelor.pedometer.models.WalkSteps
import com.sellelor.pedometer.utils.ExtensionFunctions
import com.sellelor.pedometer.utils.getTodayDayKey
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import timber.log.Timber

class StepService : LifecycleService() {

    private var previousSteps = 0L
    /**
     * Raw cumulative sensor value from the latest event; resetCounter copies it into the baseline,
     * so it must be set before the day check runs.
     */
    private var totalSteps = 0L
    /**
     * Today's count after the baseline and the difference are subtracted; it is mirrored into
     * preferences.steps.
     */
    var currentSteps = 0L
    var newSteps = 0L
    var isRegistered = false

    lateinit var preferences: AppPreferences
    private var stepTimestamp: Long = 0
    private var wakeLock: PowerManager.WakeLock? = null
    private var elapsedTime = 0L // in seconds
    /**
     * Timer ticks are posted through this main-looper handler once a second.
     */
    val handler = Handler(Looper.getMainLooper())
    private var isTimerRunning = false
    var timeStopperCoroutine : Job? = null

    private fun acquireLock() {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK, "StepService::lock"
        )

        // The timeout makes the system drop the lock by itself; onDestroy releases it earlier only
        // while it is still held.
        wakeLock?.acquire(60 * 1000L * 10L /*10 minutes*/)
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // If the system kills the service, it is recreated and the last start intent is delivered
        // again.
        return START_REDELIVER_INTENT
    }

    companion object {
        const val NOTIFICATION_ID = 420
        const val NOTIFICATION_GROUP = "tracker.app.group"
        const val CHANNEL_NAME = "Pedometer$"
        const val CHANNEL_DESC = "Channel for all notifications"
        const val CHANNEL_ID = "tracker.app.notification"
        const val packageName = "tracker.app"
    }


    override fun onCreate() {
        super.onCreate()
        // Preferences must exist before registerListener, which reads the stored elapsed seconds.
        preferences = AppPreferences(this)
        // startForeground is reached first, as a service started with startForegroundService must
        // call it promptly; if it fails, stopSelf is requested but the listener and wake lock
        // below are still set up.
        createNotification()
        registerListener()
        acquireLock()

    }

    private fun createNotification() {

        val channel = NotificationChannelCompat.Builder(
            CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW
        ).setDescription(CHANNEL_DESC).setName(CHANNEL_NAME).build()
        NotificationManagerCompat.from(this).createNotificationChannel(channel)

        // The component pairs this app's package with the given class name, and a tap passes
        // OPEN_FRAG=STEPS to it.
        val cn = ComponentName(
            applicationContext, "com.dravovex.activities.HomeActivity"
        )

        val notificationIntent = Intent()
        notificationIntent.component = cn
        notificationIntent.putExtra("OPEN_FRAG", "STEPS")

        val requestCode = System.currentTimeMillis().toInt()
        val contentIntent: PendingIntent = PendingIntent.getActivity(
            applicationContext, requestCode, notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("Step Counter")
            .setContentText("Counting your steps\u2026")
            .setSmallIcon(R.drawable.ic_shows_walking)
            .setOngoing(true)
            .setContentIntent(contentIntent)
            .build()

        // startForeground can fail (e.g. when the app is in the background), so stop the service instead of crashing.
        try {
            // From API 34 the foreground service type has to be passed; here it is health.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(
                    NOTIFICATION_ID,
                    notification,
                    android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH
                )
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
        } catch (e: Exception) {
            Log.e("StepService", "startForeground failed: ${e.message}", e)
            // The failure is logged and the service stops itself instead of crashing.
            stopSelf()
        }
    }

    /**
     * Builds the same channel and tap intent as createNotification, but at minimum importance,
     * without setOngoing and without catching a startForeground failure.
     */
    private fun createNotification2() {
        val channel = NotificationChannelCompat
            .Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_MIN)
        channel
            .setDescription(CHANNEL_DESC)
            .setName(CHANNEL_NAME)

        val builtChannel = channel.build()
        NotificationManagerCompat.from(this).createNotificationChannel(builtChannel)

        val cn = ComponentName(
            applicationContext, "com.dravovex.activities.HomeActivity"
        )

        val bundle = Bundle()
        bundle.putString("OPEN_FRAG", "STEPS")

        val notificationIntent = Intent()
        notificationIntent.component = cn
        notificationIntent.putExtra("OPEN_FRAG", "STEPS")

        val requestCode = System.currentTimeMillis().toInt()
        val contentIntent: PendingIntent = PendingIntent.getActivity(
            applicationContext, requestCode, notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Notification
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("Step Counter")
            .setContentText("Counting your steps\u2026")
            .setSmallIcon(R.drawable.ic_shows_walking)
            .setContentIntent(contentIntent)
            .build()

        // Below API 34 both branches make the same two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(
                    NOTIFICATION_ID, notification,
                    android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH
                )
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    private fun registerListener() {

        //start timer
        val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // TYPE_STEP_COUNTER reports the steps since the last reboot as a float in values[0].
        val stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        sensorManager.registerListener(sensorListener, stepSensor, SensorManager.SENSOR_DELAY_UI)
        // run() ticks once and schedules the next tick; elapsedTime is then replaced by the stored
        // value, so counting resumes from the saved seconds.
        timer.run()
        elapsedTime = preferences.elapsedTimeLong
        isTimerRunning = true

    }

    private val timer = object : Runnable {
        override fun run() {
            elapsedTime++
            Timber.d("Time $elapsedTime")
            // The runnable reposts itself every 1000 ms until unregisterListener removes it.
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Reverses registerListener and saves the elapsed seconds, so the next start resumes from
     * them.
     */
    private fun unregisterListener() {
        val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        sensorManager.unregisterListener(sensorListener)
        handler.removeCallbacks(timer)
        isTimerRunning = false
        preferences.elapsedTimeLong = elapsedTime
    }

    private val sensorListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            timeStopperCoroutine?.cancel()
            // toLong drops any fraction of the float reading.
            totalSteps = event.values[0].toLong()

            // Year and day of year as text, e.g. "2024-138"; any change from the stored value
            // resets the baseline.
            val today = getTodayDayKey()

            if (today != preferences.prevDayService) {
                // Reset runs before the subtraction, so the day's first event yields 0.
                resetCounter()
                preferences.prevDayService = today
            }

            // After a reboot the sensor restarts at 0, below the baseline: the baseline moves so
            // the day's count goes on from the stored steps plus the steps since the reboot.
            if (totalSteps < preferences.prevStepLong) {
                // With 3,000 stored steps, a difference of 100 and a sensor reading of 20, the
                // baseline becomes -3,100, and the lines below give 3,020.
                preferences.prevStepLong = -preferences.steps - preferences.stepDifferenceLong
            }

            // Example: sensor 12,500, baseline 12,000, difference 100 gives 400.
            currentSteps = totalSteps - preferences.prevStepLong


            // Steps held in the difference value are left out of the stored day total.
            currentSteps -= preferences.stepDifferenceLong

            preferences.steps = currentSteps
            // walkTimeInMin receives the elapsed seconds as text, not minutes.
            preferences.walkTimeInMin = elapsedTime.toString()

            // For example, 125 seconds becomes 125,000 ms before formatting.
            val duration = TimeUnit.SECONDS.toMillis(elapsedTime) //to millis
            val formattedDuration = ExtensionFunctions.formatToDigitalClock(duration)
            preferences.stepTime = formattedDuration

            // The record carries local midnight in milliseconds, the step count cut to Int, and
            // walkTimeInMin parsed back to seconds.
            val steps = WalkSteps(todayTimeStamp.toLong(), preferences.steps.toInt(), preferences.walkTimeInMin!!.toLong())
            updateWorkoutActivity(steps)
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
            // We do not care
        }
    }

    private fun resetCounter() {
        // The current cumulative total becomes the new baseline, and elapsed seconds and the
        // previous day's paused-step difference restart at 0.
        preferences.prevStepLong = totalSteps
        preferences.stepDifferenceLong = 0
        elapsedTime = 0
    }

    //remove time from date timestamp
    fun Date.removeTime(): Date? {
        // we don't need time, it's always 00:00:00
        val cal = Calendar.getInstance()
        cal.time = this
        // Calendar.getInstance uses the default time zone, so the result is local midnight.
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.time
    }

    /**
     * Local midnight of the current day in epoch milliseconds, as a decimal string, recomputed on
     * every read.
     */
    val todayTimeStamp: String
        get() {
            val mydate = Date()
            return mydate.removeTime()!!.time.toString()
        }

    override fun onDestroy() {
        // unregisterListener writes the same value again just after.
        preferences.elapsedTimeLong = elapsedTime
        unregisterListener()
        // Releasing a lock that its timeout has already dropped throws, so isHeld is checked
        // first.
        wakeLock?.let { if (it.isHeld) it.release() }
        super.onDestroy()
    }

    fun updateWorkoutActivity(step: WalkSteps) {
        // The broadcast is limited to this app's package and carries the WalkSteps as JSON under
        // the key "data".
        val broadcastIntent = Intent("ACTION_UPDATE_STEPS")
        broadcastIntent.setPackage(getPackageName())
        val gson = Gson()
        broadcastIntent.putExtra("data", gson.toJson(step))
        this.sendBroadcast(broadcastIntent)
        Log.e("aldhalsdh", "updateWorkoutActivity")
    }

}
