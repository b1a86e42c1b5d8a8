/*
 * Drives MyForegroundService, WorkoutPage2 and WalkingFinishedPage under Robolectric, with the
 * main looper advanced by hand. Walks enter as a CurrentExerciseSeries, either through the
 * "currentWalkData" preference or through appPref.setCurrentWalkData. The service reports ticks as
 * WalkTimer JSON broadcasts. Robolectric only records the page's service starts, stops and binds,
 * so runStartedService and destroyStoppedService carry them out. Calories build up in
 * appPref.totalWalkingCalories during a walk, and the finished page resets them to zero.
 */
package com.dravovex.service

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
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
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/**
 * The older walking-timer flow: MyForegroundService counts a walk down in the foreground,
 * broadcasting each tick, and its notification opens WorkoutPage2, which runs a series of walks
 * with pause and play; WalkingFinishedPage shows the finished walk and stops the service.
 */
@RunWith(RobolectricTestRunner::class)
class WalkingTimerFlowTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The getter looks the preferences up on every access.
     */
    private val prefs get() = app.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)

    @Test
    fun walkingTimerCountsDownInTheForegroundAndOpensTheWorkoutPage() {
        // A walking series in progress at its first exercise, "Walking with deep breathing" (title 1).
        val series = CurrentExerciseSeries(0L, 0L, 1, arrayListOf(WalkExercise("e1", "", 60, 1, 1, "")), false, 0f, 0L)
        // commit() writes synchronously, so the series is stored before the service reads it.
        prefs.edit().putString("currentWalkData", BasicApp.gson.toJson(series)).commit()
        val updates = mutableListOf<WalkTimer>()
        // The receiver is not exported, so it gets only broadcasts from within the app. Each
        // "data" extra is decoded into a WalkTimer and recorded.
        ContextCompat.registerReceiver(app, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                updates += BasicApp.gson.fromJson(intent.getStringExtra("data"), WalkTimer::class.java)
            }
        }, IntentFilter(TestActivity.ACTION_WALK_TIMER), ContextCompat.RECEIVER_NOT_EXPORTED)

        val start = Intent(app, MyForegroundService::class.java).putExtra("future", "3000")
        // The service is created and then given this intent with flags 0 and start id 1.
        val controller = Robolectric.buildService(MyForegroundService::class.java, start).create().startCommand(0, 1)
        // Idling runs the posted work, including the foreground notification.
        shadowOf(Looper.getMainLooper()).idle()
        val service = shadowOf(controller.get())

        assertEquals(2999, service.lastForegroundNotificationId)
        val tap = shadowOf(service.lastForegroundNotification.contentIntent)
        assertTrue("PendingIntent must be immutable on Android 12+", tap.isImmutable)
        // Tapping the notification opens WorkoutPage2 with the "fromWalkService" marker.
        assertEquals(WorkoutPage2::class.java.name, tap.savedIntent.component?.className)
        assertEquals("fromWalkService", tap.savedIntent.getStringExtra("data"))

        // Four seconds is longer than the 3000 passed as "future", so both ticks and the finish
        // message should arrive. updates.toString() serves as the failure message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(updates.toString(), updates.any { it.method == MyForegroundService.METHOD_SEND_DATA && it.millisUntilFinished in 1..3000 })
        // The last broadcast must be the finish message.
        assertEquals(MyForegroundService.METHOD_FINISH, updates.last().method)

        controller.destroy()
        // After the service is destroyed, the calories it counted remain above zero.
        assertTrue(BasicApp.appPref.totalWalkingCalories > 0f)
    }

    /**
     * Plays the system's part for the service the page started last: creates it, or hands the
     * start to the one already running, and connects the page's binding to it.
     */
    private fun runStartedService(running: ServiceController<MyForegroundService>?): ServiceController<MyForegroundService> {
        // Robolectric lists the page's bindings among the started services too; the start is the one with "future".
        val intent = generateSequence { shadowOf(app).nextStartedService }
            .last { it.component?.className == MyForegroundService::class.java.name && it.hasExtra("future") }
        // A running controller gets the new start as a second onStartCommand, as the system would
        // deliver it. Otherwise a new service is created from the latest start intent.
        val controller = running ?: Robolectric.buildService(MyForegroundService::class.java, intent).create()
        controller.get().onStartCommand(intent, 0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // Every recorded connection receives the service's binder, so the page is connected to
        // this instance.
        val binder = controller.get().onBind(intent)
        shadowOf(app).boundServiceConnections.forEach {
            it.onServiceConnected(ComponentName(app, MyForegroundService::class.java), binder)
        }
        return controller
    }

    /** The service the page stopped last, destroyed as the system would. */
    private fun destroyStoppedService(controller: ServiceController<MyForegroundService>) {
        // nextStoppedService consumes the record, confirming that the page asked for this stop
        // before the service is destroyed.
        assertEquals(MyForegroundService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
        controller.destroy()
    }

    @Test
    fun workoutPageRunsTheWalksWithPauseAndOpensTheFinishedPage() {
        // Two walks: Moderate walking (title 2) for 2 minutes, Brisk walking (title 6) for 1.
        val walks = arrayListOf(WalkExercise("w1", "", 120, 1, 2, ""), WalkExercise("w2", "", 60, 1, 6, ""))
        BasicApp.appPref.setCurrentWalkData(CurrentExerciseSeries(0L, 0L, 1, walks, false, 0f, 0L))
        val looper = shadowOf(Looper.getMainLooper())

        // setup() makes the page start and bind its service, and runStartedService carries both
        // out.
        val page = Robolectric.buildActivity(WorkoutPage2::class.java).setup().get()
        var service = runStartedService(null)
        looper.idleFor(Duration.ofSeconds(30))
        val left = page.binding.tvBigTimer.text.toString()
        // After 30 s of the 120 s walk, 90 s remain. Depending on the tick, that shows as 01:30 or
        // 01:31.
        assertTrue(left, left in listOf("01:30", "01:31"))
        assertEquals("1/2", page.binding.tvCurrentWorkOut.text.toString())
        assertEquals("Moderate walking", page.binding.tvExTitle.text.toString())

        // Pause stops the service and holds the timer; play starts it again with the time left.
        page.binding.barBtnPause.performClick()
        destroyStoppedService(service)
        looper.idleFor(Duration.ofSeconds(10))
        // Ten seconds while paused leave the timer text unchanged.
        assertEquals(left, page.binding.tvBigTimer.text.toString())
        page.binding.barBtnPlay.performClick()
        // Passing null creates a new service, because the paused one was destroyed.
        service = runStartedService(null)
        // 95 s is longer than the roughly 90 s left, so the first walk ends and the second begins.
        looper.idleFor(Duration.ofSeconds(95))
        // The first walk ended and the second one started.
        assertEquals("2/2", page.binding.tvCurrentWorkOut.text.toString())
        // The second walk's start goes to the service that is still running.
        runStartedService(service)
        // 65 s is longer than the 60 s walk, so the series ends.
        looper.idleFor(Duration.ofSeconds(65))

        assertTrue(page.isFinishing)
        destroyStoppedService(service)
        val finished = shadowOf(page).nextStartedActivity
        assertEquals(WalkingFinishedPage::class.java.name, finished.component?.className)
        val report = BasicApp.gson.fromJson(finished.getStringExtra("data"), WorkoutReport::class.java)
        // The report's duration is 180000 ms, the two walks' 120 s plus 60 s, and the paused time
        // is not added.
        assertEquals("180000", report.duration)
        assertTrue(report.caloriesBurned, report.caloriesBurned!!.toInt() in 10..12)

        val finishedPage = Robolectric.buildActivity(WalkingFinishedPage::class.java, finished).setup().get()
        // The page formats the calories with two decimals, the same way String.format does here.
        assertEquals(String.format("%.2f", report.caloriesBurned!!.toFloat()), finishedPage.binding.tvCaloriesBurned.text.toString())
        assertEquals("00:02:58", finishedPage.binding.tvWorkoutDuration.text.toString())
        assertEquals(0f, BasicApp.appPref.totalWalkingCalories)
    }

    @Test
    fun walkingFinishedPageShowsTheWalkAndStopsTheTimer() {
        // Calories are preset to a non-zero value so that the page's reset can be seen.
        BasicApp.appPref.saveTotalWalkingCalories(20f)
        val report = WorkoutReport(null, "2024-05-06", "0", "12.345", "62000", "W2D3", "1714953600000", "Beginner")
        val intent = Intent(app, WalkingFinishedPage::class.java).putExtra("data", BasicApp.gson.toJson(report))

        val page = Robolectric.buildActivity(WalkingFinishedPage::class.java, intent).setup().get()

        // The page stays open and only shows the walk.
        assertFalse(page.isFinishing)
        // The report's "12.345" is shown with two decimals.
        assertEquals("12.35", page.binding.tvCaloriesBurned.text.toString())
        assertEquals("00:01:00", page.binding.tvWorkoutDuration.text.toString())
        // Opening the page by itself asks for the walking service to stop.
        assertEquals(MyForegroundService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        assertEquals(0f, BasicApp.appPref.totalWalkingCalories)
    }
}
