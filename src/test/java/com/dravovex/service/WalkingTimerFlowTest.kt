package com.dravovex.service

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.core.content.ContextCompat
import com.dravovex.activities.WalkingFinishedPage
import com.dravovex.activities.WorkoutPage2
import com.dravovex.app.BasicApp
import com.dravovex.models.CurrentExerciseSeries
import com.dravovex.models.WalkExercise
import com.dravovex.models.WalkTimer
import com.dravovex.models.WorkoutReport
import com.dravovex.test.TestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Issue 8, the older walking-timer flow: MyForegroundService counts a walk down in the foreground,
 * broadcasting each tick, and its notification opens WorkoutPage2; WalkingFinishedPage shows the
 * finished walk and stops the service.
 */
@RunWith(RobolectricTestRunner::class)
class WalkingTimerFlowTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)

    @Test
    fun walkingTimerCountsDownInTheForegroundAndOpensTheWorkoutPage() {
        // A walking series in progress at its first exercise, "Walking with deep breathing" (title 1).
        val series = CurrentExerciseSeries(0L, 0L, 1, arrayListOf(WalkExercise("e1", "", 60, 1, 1, "")), false, 0f, 0L)
        prefs.edit().putString("currentWalkData", BasicApp.gson.toJson(series)).commit()
        val updates = mutableListOf<WalkTimer>()
        ContextCompat.registerReceiver(app, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                updates += BasicApp.gson.fromJson(intent.getStringExtra("data"), WalkTimer::class.java)
            }
        }, IntentFilter(TestActivity.ACTION_WALK_TIMER), ContextCompat.RECEIVER_NOT_EXPORTED)

        val start = Intent(app, MyForegroundService::class.java).putExtra("future", "3000")
        val controller = Robolectric.buildService(MyForegroundService::class.java, start).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val service = shadowOf(controller.get())

        assertEquals(2999, service.lastForegroundNotificationId)
        val tap = shadowOf(service.lastForegroundNotification.contentIntent)
        assertTrue("PendingIntent must be immutable on Android 12+", tap.isImmutable)
        assertEquals(WorkoutPage2::class.java.name, tap.savedIntent.component?.className)
        assertEquals("fromWalkService", tap.savedIntent.getStringExtra("data"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(updates.toString(), updates.any { it.method == MyForegroundService.METHOD_SEND_DATA && it.millisUntilFinished in 1..3000 })
        assertEquals(MyForegroundService.METHOD_FINISH, updates.last().method)

        controller.destroy()
        assertTrue(BasicApp.appPref.totalWalkingCalories > 0f)

        val page = Robolectric.buildActivity(WorkoutPage2::class.java, tap.savedIntent).setup().get()
        assertFalse(page.isFinishing)
        assertTrue(page.binding.root.isShown)
    }

    @Test
    fun walkingFinishedPageShowsTheWalkAndStopsTheTimer() {
        BasicApp.appPref.saveTotalWalkingCalories(20f)
        val report = WorkoutReport(null, "2024-05-06", "0", "12.345", "62000", "W2D3", "1714953600000", "Beginner")
        val intent = Intent(app, WalkingFinishedPage::class.java).putExtra("data", BasicApp.gson.toJson(report))

        val page = Robolectric.buildActivity(WalkingFinishedPage::class.java, intent).setup().get()

        assertFalse(page.isFinishing)
        assertEquals("12.35", page.binding.tvCaloriesBurned.text.toString())
        assertEquals("00:01:00", page.binding.tvWorkoutDuration.text.toString())
        assertEquals(MyForegroundService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        assertEquals(0f, BasicApp.appPref.totalWalkingCalories)
    }
}
