/*
 * Counts today's steps in a foreground service from the cumulative step-counter sensor, which
 * reports the total since boot. Each sensor event is turned into a delta against the last raw
 * reading. Today's steps, walking time and the streak flag are persisted after each change, so a
 * restart or a date change can pick them up again. Once today's count reaches the daily goal, the
 * service makes one streak request per day. It stores the response JSON for the streak widget,
 * adjusting next_milestone_at while a milestone is pending, and then refreshes the steps and
 * streak widgets.
 */
package com.dravovex.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.IBinder
import android.util.Log
import com.google.gson.JsonObject
import com.dravovex.R
import com.dravovex.app.BasicApp
import com.dravovex.helper.WidgetPopupGate
import com.dravovex.web_service.APIExecutor
import com.dravovex.widget.StepsWidgetProvider
import com.dravovex.widget.streakw.StreakWidgetWorker
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registers itself as the listener for the step sensor. All day state lives in the fields below
 * and is mirrored to PREFS_NAME through saveState.
 */
class StepCounterService : Service(), SensorEventListener {

    private lateinit var sensorManager: SensorManager
    private var stepSensor: Sensor? = null

    /**
     * Steps counted for currentDateKey, built only from positive sensor deltas.
     */
    private var todaySteps = 0L
    /**
     * Raw sensor total at the last accepted event. Null means the next event only sets the
     * baseline and adds no steps.
     */
    private var lastSensorValue: Float? = null
    /**
     * Walking time for today in milliseconds, summed from the capped gaps between step events.
     */
    private var todayDurationMillis = 0L
    /**
     * Wall-clock time of the last counted step. Zero means no gap is measured on the next step.
     */
    private var lastStepTimestamp = 0L
    /**
     * True once the streak request for currentDateKey got a successful response with a body, which
     * blocks further requests that day.
     */
    private var streakLoggedToday = false
    /**
     * yyyy-MM-dd day that the counters belong to. It is empty only before the state is loaded.
     */
    private var currentDateKey: String = ""

    /**
     * Compares the stored day with the local date. On a change it zeroes the counters, the
     * baseline, the step timestamp and both streak flags, then persists the state and pushes zero
     * steps to the widget.
     */
    private fun ensureDateUpToDate() {
        val todayKey = todayKey()

        // A first call with no known day simply adopts today without resetting anything.
        if (currentDateKey.isEmpty()) {
            currentDateKey = todayKey
            return
        }

        if (currentDateKey != todayKey) {
            Log.d(TAG, "Date changed (${currentDateKey} -> $todayKey), resetting day state")
            currentDateKey = todayKey

            todaySteps = 0L
            todayDurationMillis = 0L

            lastSensorValue = null
            lastStepTimestamp = 0L

            streakLoggedToday = false
            // Also clears the shared in-flight flag, so a request still pending from yesterday
            // cannot block today's request.
            streakApiInFlight = false

            saveState()

            val goal = loadDailyGoal()
            StepsWidgetProvider.saveStepsAndUpdateWidget(
                applicationContext,
                todaySteps,
                goal
            )
        }

    }

    private fun ensureDateUpToDate11() {
        val todayKey = todayKey()

        if (currentDateKey.isEmpty()) {
            currentDateKey = todayKey
            return
        }

        if (currentDateKey != todayKey) {
            Log.d(TAG, "Date changed (${currentDateKey} -> $todayKey), resetting day state")
            currentDateKey = todayKey

            todaySteps = 0L
            todayDurationMillis = 0L

            lastSensorValue = null
            lastStepTimestamp = 0L

            streakLoggedToday = false

            saveState()

            val goal = loadDailyGoal()
            StepsWidgetProvider.saveStepsAndUpdateWidget(
                applicationContext,
                todaySteps,
                goal
            )
        }

    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate()")

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)

        // ✅ restore FIRST
        loadStateFromPrefs()

// ✅ then reconcile date (may reset if date changed)
        ensureDateUpToDate()

// ✅ LISTEN for date/time/timezone changes
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_DATE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }
        registerReceiver(dateChangeReceiver, filter)


        createNotificationChannel()

        // Called before the sensor check, so a foreground notification is shown even on devices
        // with no step counter. A service started with startForegroundService must call
        // startForeground soon after starting.
        startForeground(
            NOTIFICATION_ID,
            buildNotification("Counting your steps")
        )

        // Without a sensor the service stays running but idle. onSensorChanged is never called,
        // and only the date receiver acts.
        if (stepSensor == null) {
            Log.e(TAG, "No TYPE_STEP_COUNTER sensor on this device")
            return
        }

        sensorManager.registerListener(
            this,
            stepSensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )

        Log.d(TAG, "Step sensor listener registered in service")
    }

    /**
     * Time, timezone and date broadcasts all go through the same date check. A clock change that
     * keeps the same yyyy-MM-dd key therefore leaves the counters untouched.
     */
    private val dateChangeReceiver = object : android.content.BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d(TAG, "Date/Time changed broadcast: ${intent.action}")
            ensureDateUpToDate()
        }
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand()")
        // Asks the system to recreate the service after it is killed. onCreate then restores the
        // state from prefs again.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy()")
        sensorManager.unregisterListener(this)
        // unregisterReceiver throws if the receiver is not registered, so any failure here is
        // ignored.
        runCatching {
            unregisterReceiver(dateChangeReceiver)
        }

    }

    /**
     * Each event runs the same sequence: check the day, sync from prefs, set or re-set the
     * baseline, or add a positive delta. It then updates duration, persists, checks the streak and
     * updates the widget.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor.type != Sensor.TYPE_STEP_COUNTER) return
        ensureDateUpToDate()

        // ✅ Restore persisted state
        val p = applicationContext.getSharedPreferences(PREFS_NAME, MODE_PRIVATE)

        // Prefs only ever raise the in-memory values, never lower them. This lets a value written
        // elsewhere, or by an earlier instance, win when it is higher.
        val persistedSteps = p.getLong(KEY_TODAY_STEPS, todaySteps)
        if (persistedSteps > todaySteps) {
            Log.d(TAG, "Syncing todaySteps from prefs: $todaySteps -> $persistedSteps (restore)")
            todaySteps = persistedSteps
        }

        val persistedDuration = p.getLong(KEY_TODAY_DURATION, todayDurationMillis)
        if (persistedDuration > todayDurationMillis) {
            Log.d(
                TAG,
                "Syncing duration from prefs: $todayDurationMillis -> $persistedDuration (restore)"
            )
            todayDurationMillis = persistedDuration
        }

        // A float total since boot, so a reboot makes it smaller than lastSensorValue.
        val rawSteps = event.values[0] // TOTAL steps since boot
        Log.d(TAG, "onSensorChanged(): rawSteps=$rawSteps")

        // First reading: set baseline only
        val last = lastSensorValue
        // With no baseline, nothing is counted. The steps between the baseline reading and the
        // next event are the first ones added.
        if (last == null) {
            lastSensorValue = rawSteps
            saveState()
            Log.d(TAG, "First reading, setting lastSensorValue=$rawSteps")
            return
        }

        // Example: last 1200, raw 1215 gives a delta of 15, so 15 steps are added.
        val delta = rawSteps - last

       // Sensor reset or jump (reboot / service-restart / sensor re-init)
        if (delta <= 0f) {
            Log.d(
                TAG,
                "Delta <= 0 (rawSteps=$rawSteps, previous=$last). Rebasing baseline."
            )

            // Steps taken before a drop in the total are not recovered. Counting resumes from the
            // new raw value.
            lastSensorValue = rawSteps
            // Clearing the timestamp means the first step after a rebase adds no duration.
            lastStepTimestamp = 0L // reset real-time tracking
            saveState()
            return
        }

// 4️⃣ If here → real step increase

        val now = System.currentTimeMillis()

        // Duration only sums the gaps between consecutive step events; a gap is measured only
        // after a previous step timestamp exists, and counts at most MAX_MILLIS_PER_STEP for each
        // new step, so time spent idle between walks is not walking time.
        if (lastStepTimestamp != 0L) {
            val elapsed = now - lastStepTimestamp
            if (elapsed > 0) {
                // Example: a 10,000 ms gap with a delta of 3 adds min(10000, 3 × 2000) = 6000 ms.
                todayDurationMillis += minOf(elapsed, delta.toLong() * MAX_MILLIS_PER_STEP)
            }
        }

        // Updated on every counted event, even the first one after a reset, so the next gap has a
        // start.
        lastStepTimestamp = now

// sensor delta represents real steps
        todaySteps += delta.toLong()

// IMPORTANT: update baseline
        lastSensorValue = rawSteps

        saveState()

        Log.d(
            TAG,
            "todaySteps=$todaySteps (delta=${delta.toLong()}), duration=$todayDurationMillis ms"
        )

        // The goal is read again on each event, so a goal changed elsewhere applies on the next
        // step.
        val goal = loadDailyGoal()
        maybeLogDailyStreak(goal)

        StepsWidgetProvider.saveStepsAndUpdateWidget(
            applicationContext,
            todaySteps,
            goal
        )

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    override fun onBind(intent: Intent?): IBinder? = null

    // ---------- Daily goal ----------

    private fun loadDailyGoal(): Int {
        // Non-positive stored goals fall back to DEFAULT_GOAL. Example: 0 becomes 6000.
        val goal = getSharedPreferences(GOAL_PREFS_NAME, MODE_PRIVATE).getInt(KEY_DAILY_GOAL, DEFAULT_GOAL)
        return if (goal > 0) goal else DEFAULT_GOAL
    }

    // ---------- Streak logic ----------

    private fun maybeLogDailyStreak(goal: Int) {
        // Cannot trigger with the current caller, because loadDailyGoal never returns a
        // non-positive value.
        if (goal <= 0) return

        if (todaySteps >= goal) {

            // already logged -> do nothing (NO TOAST)
            if (streakLoggedToday) {
                Log.d(TAG, "Streak already logged for $currentDateKey, skipping API call")
                return
            }

            // already in-flight (to avoid duplicate for same day)
            if (streakApiInFlight) {
                Log.d(TAG, "Streak API already in-flight, skipping")
                return
            }

            // Set before the request is queued and cleared in both callbacks. Steps that arrive
            // meanwhile see the flag and skip, so there is only one request at a time.
            streakApiInFlight = true
            logStreakForToday(goal)
        }
    }


    private fun logStreakForToday(goal: Int) {
        // The day is captured now. The callback compares it with currentDateKey to avoid marking a
        // later day as logged.
        val dateKey = if (currentDateKey.isNotEmpty()) currentDateKey else todayKey()
        val lang = BasicApp.appPref.defaultLanguage
        val userName = BasicApp.appPref.getData("user_name")

        val API_CALL =
            "https://streak-backend.example/app/log-a-streak?" +
                    "lang=$lang&userId=" + URLEncoder.encode(
                BasicApp.appPref.getData("user_email"),
                "UTF-8"
            ) +
                    "&name=" + URLEncoder.encode(userName, "UTF-8") +
                    "&appname=$packageName&date=$dateKey"

        Log.d(TAG, "Logging streak: goal=$goal, todaySteps=$todaySteps, date=$dateKey")
        Log.d(TAG, "Streak URL: $API_CALL")

        val service = APIExecutor.getApiService(applicationContext.cacheDir, 0)
        val call = service.getDataFromUrl(API_CALL)

        // Retrofit's enqueue runs the request off the calling thread. The callbacks then update
        // the service fields and prefs.
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                streakApiInFlight = false // ✅ finished

                val body = response.body()
                Log.d(TAG, "Streak API onResponse: code=${response.code()}, body=${body}")

                if (response.isSuccessful && body != null) {
                    // A different prefs file from PREFS_NAME. It holds the streak JSON and the
                    // milestone bookkeeping read by the widget side.
                    val prefs = applicationContext.getSharedPreferences("prefs.xml", MODE_PRIVATE)
                    val jsonResponse = body.toString()

                    run storeStreak@{
                        // ✅ Apply last_milestone logic WITHOUT changing the main streakData logic
                        try {
                            // Only the "streak" object of the previously stored JSON is read. A
                            // stored root without that key gives oldNext 0.
                            val oldStreakJson = prefs.getString("streakData", null)
                            val oldNext = if (!oldStreakJson.isNullOrBlank()) {
                                val oldObj = JSONObject(oldStreakJson)
                                if (oldObj.has("streak") && !oldObj.isNull("streak"))
                                    oldObj.getJSONObject("streak").optInt("next_milestone_at", 0)
                                else 0
                            } else 0

                            val newStreakObj = JSONObject(jsonResponse)
                            // Accepts both response shapes: the nested "streak" object, or the
                            // root object itself.
                            fun streakPayload(root: JSONObject): JSONObject {
                                return if (root.has("streak") && !root.isNull("streak"))
                                    root.getJSONObject("streak")
                                else
                                    root
                            }

                            val newNext = streakPayload(newStreakObj).optInt("next_milestone_at", 0)
                            val newCurrent = streakPayload(newStreakObj).optInt("current_streak", 0)

                            // These two keys record a milestone that was reached before the server
                            // moved next_milestone_at forward.
                            val pendingUpdate = prefs.getBoolean("milestone_pending_update", false)
                            val pendingLast = prefs.getInt("milestone_pending_last", 0)

                            // Pending milestone not yet reflected by the API:
                            // patch next_milestone_at in the stored JSON so the widget shows it immediately
                            if (pendingUpdate && pendingLast > 0 && newCurrent <= pendingLast) {

                                fun applyPatch(root: JSONObject): JSONObject {
                                    if (root.has("streak") && !root.isNull("streak")) {
                                        root.getJSONObject("streak").put("next_milestone_at", pendingLast)
                                    } else {
                                        root.put("next_milestone_at", pendingLast)
                                    }
                                    return root
                                }

                                // Example: pendingLast 7 and newCurrent 7. The stored JSON keeps
                                // next_milestone_at at 7 even if the server already reports 14.
                                val patched = applyPatch(JSONObject(jsonResponse))
                                val patchedJsonString = patched.toString()

                                prefs.edit()
                                    .putString("streakData", patchedJsonString)
                                    .apply()

                                // keep the appPref mirror updated too
                                BasicApp.appPref.putData("streakData", patchedJsonString)

                                // Only fills in a default, so an existing last_milestone is kept
                                // while the milestone is pending.
                                if (!prefs.contains("last_milestone")) {
                                    prefs.edit().putInt("last_milestone", 1).apply()
                                }

                                // DO NOT clear pending here (waiting for API update)
                                // Return EARLY so we don't store unpatched JSONString below
                                return@storeStreak
                            }

                            // If API has not updated next yet but it's different from old, set pending
                            if (oldNext != 0 && oldNext != newNext && newCurrent == oldNext && !pendingUpdate) {

                                fun applyPatch(root: JSONObject): JSONObject {
                                    if (root.has("streak") && !root.isNull("streak")) {
                                        root.getJSONObject("streak").put("next_milestone_at", oldNext)
                                    } else {
                                        root.put("next_milestone_at", oldNext)
                                    }
                                    return root
                                }

                                val patched = applyPatch(JSONObject(jsonResponse))
                                val patchedJsonString = patched.toString()

                                // Example: oldNext 7, newNext 14, newCurrent 7. Stores 7 as
                                // next_milestone_at and opens a pending milestone of 7.
                                prefs.edit()
                                    .putString("streakData", patchedJsonString)
                                    .putBoolean("milestone_pending_update", true)
                                    .putInt("milestone_pending_last", oldNext)
                                    .apply()

                                BasicApp.appPref.putData("streakData", patchedJsonString)

                                if (!prefs.contains("last_milestone")) {
                                    prefs.edit().putInt("last_milestone", 1).apply()
                                }

                                // Return EARLY so we don't store unpatched JSONString below
                                return@storeStreak
                            }

// ✅ Store last_milestone ONLY when next_milestone_at actually changes
                            if (oldNext != 0 && oldNext != newNext) {
                                // Example: stored next 7 and new next 14 give last_milestone 7.
                                prefs.edit().putInt("last_milestone", oldNext).apply()
                                Log.d(TAG, "last_milestone saved=$oldNext (oldNext) newNext=$newNext")
                            } else {
                                // First-time install safe default
                                if (!prefs.contains("last_milestone")) {
                                    prefs.edit().putInt("last_milestone", 1).apply()
                                }
                            }

// ✅ Clear pending ONLY when API confirms milestone update succeeded
                            if (pendingUpdate && pendingLast > 0 && newCurrent > pendingLast) {
                                // Runs after the milestone above, so last_milestone is saved
                                // before the pending state is dropped. Example: pendingLast 7 and
                                // newCurrent 8 clear it.
                                prefs.edit()
                                    .putBoolean("milestone_pending_update", false)
                                    .remove("milestone_pending_last")
                                    .apply()
                            }



                        } catch (e: Exception) {
                            // Any JSON error skips the patch branches, and the response is stored
                            // unpatched below.
                            Log.e(TAG, "Failed last_milestone logic: ${e.message}", e)
                        }

                        // ------------------------------------------------------------------------------

                        prefs.edit()
                            .putString("streakData", jsonResponse)
                            .apply()

                        // Keeps the same JSON in the app preference store so that both copies
                        // match.
                        BasicApp.appPref.putData("streakData", jsonResponse)
                    }

                    // Set only after a successful response with a body; an error response or
                    // failure leaves the day open to another call on the next step. A response
                    // for a day that has since rolled over does not mark the new day.
                    if (dateKey == currentDateKey) streakLoggedToday = true
                    // The flag is persisted so a service restart later the same day does not send
                    // the request again.
                    saveState()

                    Log.d("WIDGET_POPUP_GATE", "CALL -> STREAK_LOGGED (StepCounterService)")
                    // Reported only after a successful response with a body.
                    WidgetPopupGate.handle(
                        applicationContext,
                        WidgetPopupGate.Event.STREAK_LOGGED
                    )

                } else {
                    // A failed or empty response leaves the day open, so the next counted step
                    // retries the request.
                    streakLoggedToday = false
                    saveState()
                }

                // Runs in both the success and error branches, so the streak widget refreshes
                // after every response.
                StreakWidgetWorker.startNow(applicationContext, true)
            }

            // A network failure also reopens the day. The next step event retries the request
            // while todaySteps is still at or above the goal.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                streakApiInFlight = false
                Log.e(TAG, "Streak API onFailure: ${t.message}", t)

                streakLoggedToday = false
                saveState()

                StreakWidgetWorker.startNow(applicationContext, true)
            }

        })
    }

    /**
     * Reads every field that saveState writes, using the same keys. A missing value gets its zero
     * default.
     */
    private fun loadStateFromPrefs() {
        val p = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        // Without a stored date, today is used, so the following ensureDateUpToDate call does no
        // reset.
        currentDateKey = p.getString(KEY_DATE, todayKey()) ?: todayKey()
        todaySteps = p.getLong(KEY_TODAY_STEPS, 0L)

        // NaN stands for an unset baseline, because SharedPreferences cannot store a null float.
        lastSensorValue = p.getFloat(KEY_LAST_SENSOR_VALUE, Float.NaN).let { if (it.isNaN()) null else it }

        todayDurationMillis = p.getLong(KEY_TODAY_DURATION, 0L)
        lastStepTimestamp = p.getLong(KEY_LAST_STEP_TS, 0L)
        streakLoggedToday = p.getBoolean(KEY_STREAK_LOGGED, false)
        Log.d(
            TAG,
            "loadStateFromPrefs(): date=$currentDateKey, todaySteps=$todaySteps, " +
                    "lastSensorValue=$lastSensorValue, duration=$todayDurationMillis, " +
                    "streakLoggedToday=$streakLoggedToday"
        )
    }

    /**
     * Writes all day fields in one editor. apply() commits to memory at once and writes to disk in
     * the background.
     */
    private fun saveState() {
        getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit()
            .putString(KEY_DATE, currentDateKey)
            .putLong(KEY_TODAY_STEPS, todaySteps)
            .putFloat(KEY_LAST_SENSOR_VALUE, lastSensorValue ?: Float.NaN)
            .putLong(KEY_TODAY_DURATION, todayDurationMillis)
            .putLong(KEY_LAST_STEP_TS, lastStepTimestamp)
            .putBoolean(KEY_STREAK_LOGGED, streakLoggedToday)
            .apply()
    }


    // ---------- Notification ----------

    private fun createNotificationChannel() {
        // Low importance keeps the ongoing notification silent.
        val channel = NotificationChannel(
            CHANNEL_ID,
            "Step counter",
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = "Keeps your step counter running in the background"
        }

        val nm = getSystemService(NotificationManager::class.java)
        nm.createNotificationChannel(channel)
    }

    /**
     * Ongoing, so the user cannot swipe the notification away while the service runs in the
     * foreground.
     */
    private fun buildNotification(contentText: String): Notification {
        return Notification.Builder(this, CHANNEL_ID)
            .setContentTitle("Walking App")
            .setContentText(contentText)
            .setSmallIcon(R.drawable.ic_walking_01)
            .setOngoing(true)
            .build()
    }

    /**
     * Holds the constants, the start and stop helpers and the date helper. It also holds the only
     * state that is shared across service instances.
     */
    companion object {
        private const val TAG = "StepCounterService"
        private const val CHANNEL_ID = "step_counter_channel"
        private const val NOTIFICATION_ID = 1001
        /** Longest time one step can take when walking slowly. */
        private const val MAX_MILLIS_PER_STEP = 2000L

        private const val GOAL_PREFS_NAME = "pedometer_prefs"
        private const val KEY_DAILY_GOAL = "dailyStepsGoal"
        /**
         * Used whenever the stored goal is missing or not positive.
         */
        private const val DEFAULT_GOAL = 6000

        private const val PREFS_NAME = "step_service_prefs"
        private const val KEY_DATE = "date_key"
        private const val KEY_TODAY_STEPS = "today_steps"
        private const val KEY_LAST_SENSOR_VALUE = "last_sensor_value"
        private const val KEY_TODAY_DURATION = "today_duration"
        private const val KEY_LAST_STEP_TS = "last_step_ts"
        private const val KEY_STREAK_LOGGED = "streak_logged"

        /**
         * Lives in the companion, so it belongs to the process rather than to one service
         * instance, and it is never persisted. After a process restart it starts as false.
         */
        private var streakApiInFlight = false

        /**
         * Goes through startForegroundService, which is why onCreate must call startForeground.
         */
        fun start(context: Context) {
            context.startForegroundService(
                Intent(context, StepCounterService::class.java)
            )
        }

        fun stop(context: Context) {
            context.stopService(
                Intent(context, StepCounterService::class.java)
            )
        }

        /** Local date string: yyyy-MM-dd (for daily reset + per-day streak). */
        private fun todayKey(): String {
            // The default locale's digits are used in the key. Keys therefore compare equal only
            // when they are formatted under the same locale.
            return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(Date())
        }
    }
}
