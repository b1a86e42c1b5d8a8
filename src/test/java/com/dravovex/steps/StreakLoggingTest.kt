/*
 * Tests the streak features against the content server started before each test. Reaching the
 * daily goal through the step sensor logs a streak and shows a milestone dialog. The streak widget
 * shows the server's title and streak count. The widget preview sends its request in the stored
 * language. Each test builds a fresh user id from System.nanoTime so other runs' server-side logs
 * don't count. Because server calls and workers finish off the main thread, the tests poll up to
 * 100 times with 100 ms sleeps, idling the main looper on each pass.
 */
package com.dravovex.steps

import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.widget.TextView
import com.dravovex.R
import com.dravovex.activities.HomeActivity
import com.dravovex.app.BasicApp
import com.dravovex.fragments.PedometerFragment
import com.dravovex.service.StepCounterService
import com.dravovex.ui.streak.MilestonePopupDialog
import com.dravovex.widget.streakw.WidgetPreviewActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StreakLoggingTest {

    /**
     * Runs before every test in this class.
     */
    @org.junit.Before
    fun startServer() = com.dravovex.AppRunner.startServer()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle(ms: Long = 0) {
        if (ms > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun reachingGoalLogsStreakAndShowsMilestone() {
        val user = "h5-" + System.nanoTime() + "@example.com"
        // two earlier goal days, so today's log is the 3rd in a row (a milestone)
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Logs goal days for two days ago and yesterday straight on the server, so today's log is
        // the third in a row.
        for (d in listOf(2, 1)) {
            val c = Calendar.getInstance(); c.add(Calendar.DAY_OF_YEAR, -d)
            URL("https://streak-backend.example/app/log-a-streak?lang=en&userId=$user&name=T&appname=${app.packageName}&date=${fmt.format(c.time)}").readText()
        }
        BasicApp.appPref.putData("user_email", user)
        BasicApp.appPref.putData("user_name", "T")
        // A goal of 10 steps lets three sensor readings reach it.
        app.getSharedPreferences("pedometer_prefs", 0).edit().putInt("dailyStepsGoal", 10).commit()

        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val sm = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sm).addSensor(sensor)
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra("OPEN_FRAG", "STEPS")).setup().get()
        idle()
        val frag = home.supportFragmentManager.findFragmentById(R.id.mainLayout) as PedometerFragment
        Robolectric.buildService(StepCounterService::class.java).create()
        // 100 sets the baseline, then 105 and 112 add 5 and 7: 12 steps, at or above the goal of
        // 10.
        for (v in listOf(100f, 105f, 112f)) {
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(v)).setTimestamp(1L).build())
        }
        val sp = app.getSharedPreferences("step_service_prefs", 0)
        var n = 0
        // Waits at most 100 × 100 ms, about 10 s; the flag is checked first, so n only counts
        // passes while it is still false.
        while (!sp.getBoolean("streak_logged", false) && n++ < 100) { Thread.sleep(100); idle() }
        assertTrue(sp.getBoolean("streak_logged", false))
        val data = JSONObject(BasicApp.appPref.getData("streakData"))
        // streakData holds the server's JSON reply, whose current_streak must be 3 after the two
        // seeded days plus today.
        assertEquals(3, data.getJSONObject("streak").getInt("current_streak"))
        // Advancing 3 s lets delayed main-looper work, such as showing the dialog, run before it
        // is looked up.
        idle(3000)
        val dialog = frag.parentFragmentManager.findFragmentByTag("milestone_goal_reached") as MilestonePopupDialog?
        assertNotNull(dialog)
        // The expected title for a third day in a row.
        assertEquals("Three in a row", dialog!!.requireView().findViewById<TextView>(R.id.milestone_title).text.toString())
    }

    @Test
    fun streakWidgetShowsServerTitleAndStreak() {
        // Robolectric leaves ApplicationInfo.processName unset, so WorkManager's in-app scheduler takes
        // the test for a secondary process and runs nothing: WorkManager's test set-up runs the work.
        androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val user = "h5w-" + System.nanoTime() + "@example.com"
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val today = fmt.format(java.util.Date())
        // Logs today's streak on the server and stores the reply as streakData with the user under
        // aiCalorieUserIdToken, so both are in prefs.xml before the widget is created.
        val logged = URL("https://streak-backend.example/app/log-a-streak?lang=en&userId=$user&name=T&appname=${app.packageName}&date=$today").readText()
        app.getSharedPreferences("prefs.xml", 0).edit().putString("aiCalorieUserIdToken", user).putString("streakData", logged).commit()
        val shadowManager = shadowOf(android.appwidget.AppWidgetManager.getInstance(app))
        // Creating the widget runs the provider's update; the loop below waits on the unique work
        // "streak_widget_refresh".
        val id = shadowManager.createWidget(com.dravovex.widget.streakw.StreakWidgetProvider::class.java, R.layout.widget_streak_layout)
        var n = 0
        var title = ""
        while (n++ < 100) {
            Thread.sleep(100); idle()
            title = shadowManager.getViewFor(id).findViewById<TextView>(R.id.widget2MainText).text.toString()
            // The worker draws the widget from its own thread: read it once the refresh has finished.
            if (title != "0" && androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork("streak_widget_refresh").get().all { it.state.isFinished }) break
        }
        println("widget title=" + title)
        assertTrue(title.isNotBlank() && title != "0")
        // The badge holds the streak count, 1 for the single logged day.
        assertEquals("1", shadowManager.getViewFor(id).findViewById<TextView>(R.id.widget2BadgeText).text.toString())
    }

    @Test
    fun widgetPreviewAsksInTheAppLanguage() {
        val user = "h14-" + System.nanoTime()
        // Stores German as the app language along with the user, before the preview activity
        // starts.
        app.getSharedPreferences("prefs.xml", 0).edit().putString("aiCalorieUserIdToken", user).putString("lang", "de").commit()
        Robolectric.buildActivity(WidgetPreviewActivity::class.java).setup()
        // The content stand-in logs each request line (stubs/server/start.sh).
        val log = java.io.File(System.getenv("STAND_IN_RUN_DIR") ?: "/tmp/content-stand-in", "server.log")
        var request: String? = null
        var n = 0
        while (request == null && n++ < 100) {
            Thread.sleep(100); idle()
            // Takes the newest log line for the widget request made for this test's user.
            request = log.readLines().lastOrNull { "/app/current-streak-widget?" in it && "userId=$user" in it }
        }
        // Matching "lang=de&" with the ampersand requires the whole value to be "de" and another
        // parameter to follow.
        assertTrue(request, request!!.contains("lang=de&"))
    }
}
