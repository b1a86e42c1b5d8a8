/*
 * Wraps one private SharedPreferences file as typed properties for step counts, times, profile
 * values and on/off flags. Each getter reads its key on every access with a fixed default, and
 * each setter writes through an editor with apply. For steps, newSteps, stepTime, trackScreen and
 * dailyAverage there is also a cold Flow. It emits the current value once, then re-reads and emits
 * it whenever that key changes. It drops its change listener when the collector stops.
 */
package com.sellelor.pedometer.data.local.prefs

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The constructor argument is used only to open the preferences file and is not kept.
 */
class AppPreferences(context: Context) {
    companion object {
        const val PREV_STEP = "PREV_STEP"
        const val STEPS = "STEPS"
        const val NEW_STEPS = "NEW_STEPS"
        /**
         * This is the name of the preferences file itself, not a key stored inside it.
         */
        const val KEY_SHARED_PREFERENCES = "Pedometer_prefs"
        const val TRACK_SCREEN = "TRACK_SCREEN"
        const val AUTOSTART_ENABLED = "AUTOSTART_ENABLED"
        const val AUTOSTART_DIALOG_ENABLED = "AUTOSTART_DIALOG_ENABLED"
        const val IS_REGISTERED = "IS_REGISTERED"
        const val STEP_TIME = "STEP_TIME"
        const val PREV_DAY = "PREV_DAY"
        const val PREV_DAY_SERVICE = "PREV_DAY_SERVICE"
        const val DAILY_AVERAGE = "DAILY_AVERAGE"
        const val USER_HEIGHT = "USER_HEIGHT"
        const val USER_WEIGHT = "USER_WEIGHT"
        const val WALK_TIME_MIN = "WALK_TIME_MIN"
        const val ELAPSED_TIME = "ELAPSED_TIME"
        const val STEP_DIFFERENCE = "STEP_DIFFERENCE"
    }

    val sharedPreference: SharedPreferences =
        context.getSharedPreferences(KEY_SHARED_PREFERENCES, Context.MODE_PRIVATE)
    /**
     * This is independent of the constructor argument and starts null; this class never assigns
     * it.
     */
    var context: Context? = null



    /**
     * Reads false until something has been written, so a fresh install reports autostart as off.
     */
    var autoStart: Boolean
        get() = sharedPreference.getBoolean(AUTOSTART_ENABLED, false)
        set(value) {
            // apply updates the in-memory values at once, so a read right after the set sees the
            // new value. The disk write happens in the background and reports no failure.
            val editor = sharedPreference.edit()
            editor.putBoolean(AUTOSTART_ENABLED, value)
            editor.apply()
        }

    var autoStartDialog: Boolean
        get() {
            return sharedPreference.getBoolean(AUTOSTART_DIALOG_ENABLED, false)
        }
        set(value) {
            val editor = sharedPreference.edit()
            editor.putBoolean(AUTOSTART_DIALOG_ENABLED, value)
            editor.apply()
        }


    /**
     * Null until first set. Writing null with putString removes the key rather than storing an
     * empty value.
     */
    var stepTime: String?
        get() = sharedPreference.getString(STEP_TIME, null)
        set(value) {
            val editor = sharedPreference.edit()
            editor.putString(STEP_TIME, value)
            editor.apply()
        }

    /**
     * Each access builds a new flow, so every collector registers its own listener.
     */
    val stepTimeFlow: Flow<String?>
        get() = callbackFlow {
            // Send initial value
            trySend(stepTime)

            // SharedPreferences holds listeners only weakly. Keeping the listener in this local,
            // captured by awaitClose, keeps it alive while the flow is collected. The value is
            // re-read rather than taken from the callback.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == STEP_TIME) {
                    trySend(stepTime)
                }
            }
            sharedPreference.registerOnSharedPreferenceChangeListener(listener)

            // callbackFlow requires awaitClose. It suspends here until the collector cancels, then
            // unregisters so the listener does not outlive collection.
            awaitClose {
                sharedPreference.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }

    /**
     * Defaults to 0 when absent.
     */
    var newSteps: Long
        get() = sharedPreference.getLong(NEW_STEPS, 0L)
        set(value) {
            val editor = sharedPreference.edit()
            editor.putLong(NEW_STEPS, value)
            editor.apply()
        }

    /**
     * Listeners fire only when a stored value actually changes. Setting newSteps to 120 while it
     * already holds 120 emits nothing.
     */
    val newStepsFlow: Flow<Long>
        get() = callbackFlow {
            // Send initial value
            trySend(newSteps)

            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == NEW_STEPS) {
                    trySend(newSteps)
                }
            }
            sharedPreference.registerOnSharedPreferenceChangeListener(listener)

            awaitClose {
                sharedPreference.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }

    /**
     * Stored on its own key and is not derived from steps or prevStepLong here; callers keep any
     * relation between them.
     */
    var stepDifferenceLong: Long
        get() = sharedPreference.getLong(STEP_DIFFERENCE, 0L)
        set(value) {
            val editor = sharedPreference.edit()
            editor.putLong(STEP_DIFFERENCE, value)
            editor.apply()
        }


    var prevStepLong: Long
        get() = sharedPreference.getLong(PREV_STEP, 0L)
        set(value) {
            val editor = sharedPreference.edit()
            editor.putLong(PREV_STEP, value)
            editor.apply()
        }

    /**
     * Defaults to 0, so before the first write, readers and stepsFlow's first emission both see 0.
     */
    var steps: Long
        get() = sharedPreference.getLong(STEPS, 0L)
        set(value) {
            val editor = sharedPreference.edit()
            editor.putLong(STEPS, value)
            editor.apply()
        }

    /**
     * trySend does not suspend. If the flow's buffer is full or closed, the value is dropped
     * silently, but the next change sends the latest stored value again.
     */
    val stepsFlow: Flow<Long>
        get() = callbackFlow {
            // Send initial value
            trySend(steps)

            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == STEPS) {
                    trySend(steps)
                }
            }
            sharedPreference.registerOnSharedPreferenceChangeListener(listener)

            awaitClose {
                sharedPreference.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }

    /**
     * Defaults to 0 when never written.
     */
    var elapsedTimeLong: Long
        get() = sharedPreference.getLong(ELAPSED_TIME, 0L)
        set(value) {
            val editor = sharedPreference.edit()
            editor.putLong(ELAPSED_TIME, value)
            editor.apply()
        }
    var trackScreen: Boolean
        get() {
            return sharedPreference.getBoolean(TRACK_SCREEN, false)
        }
        set(value) {
            val editor = sharedPreference.edit()
            editor.putBoolean(TRACK_SCREEN, value)
            editor.apply()
        }

    val trackScreenFlow: Flow<Boolean>
        get() = callbackFlow {
            // Send initial value
            trySend(trackScreen)

            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == TRACK_SCREEN) {
                    trySend(trackScreen)
                }
            }
            sharedPreference.registerOnSharedPreferenceChangeListener(listener)

            awaitClose {
                sharedPreference.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }

    var prevDay: String?
        get() = sharedPreference.getString(PREV_DAY, null)
        set(value) {
            val editor = sharedPreference.edit()
            editor.putString(PREV_DAY, value)
            editor.apply()
        }

    /**
     * A separate key from prevDay, so updating one leaves the other unchanged.
     */
    var prevDayService: String?
        get() = sharedPreference.getString(PREV_DAY_SERVICE, null)
        set(value) {
            val editor = sharedPreference.edit()
            editor.putString(PREV_DAY_SERVICE, value)
            editor.apply()
        }

    /**
     * Kept as text, so any number formatting or parsing is up to the callers.
     */
    var dailyAverage: String?
        get() = sharedPreference.getString(DAILY_AVERAGE, null)
        set(value) {
            val editor = sharedPreference.edit()
            editor.putString(DAILY_AVERAGE, value)
            editor.apply()
        }

    val dailyAverageFlow: Flow<String?>
        get() = callbackFlow {
            // Send initial value
            trySend(dailyAverage)

            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == DAILY_AVERAGE) {
                    trySend(dailyAverage)
                }
            }
            sharedPreference.registerOnSharedPreferenceChangeListener(listener)

            awaitClose {
                sharedPreference.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }

    /**
     * Height, weight and walk time are stored as strings and read as null until first set.
     */
    var userHeight: String?
        get() = sharedPreference.getString(USER_HEIGHT, null)
        set(value) {
            val editor = sharedPreference.edit()
            editor.putString(USER_HEIGHT, value)
            editor.apply()
        }

    var userWeight: String?
        get() = sharedPreference.getString(USER_WEIGHT, null)
        set(value) {
            val editor = sharedPreference.edit()
            editor.putString(USER_WEIGHT, value)
            editor.apply()
        }

    var walkTimeInMin: String?
        get() = sharedPreference.getString(WALK_TIME_MIN, null)
        set(value) {
            val editor = sharedPreference.edit()
            editor.putString(WALK_TIME_MIN, value)
            editor.apply()
        }

    var isRegistered: Boolean
        get() {
            // Unlike the other flags, this defaults to true, so it reads true until false is
            // explicitly written.
            return sharedPreference.getBoolean(IS_REGISTERED, true)
        }
        set(value) {
            val editor = sharedPreference.edit()
            editor.putBoolean(IS_REGISTERED, value)
            editor.apply()
        }
}
