/*
 * Robolectric tests of the step path and its widgets. A shadow step-counter sensor feeds
 * StepCounterService, which writes counts to step_service_prefs, and PedometerFragment inside
 * HomeActivity displays them. Other tests cover the daily-goal dialog and its Room row, the steps
 * widget, the day adapter, and the streak widget's pin-and-preview flow. The helper idle runs the
 * main looper, optionally advancing its clock first. The helper steps delivers one cumulative
 * sensor reading to every registered listener. Database reads run on a separate thread that is
 * joined before asserting.
 */
package com.dravovex.steps

import android.Manifest
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.GridLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravovex.R
import com.dravovex.activities.HomeActivity
import com.dravovex.adapters.DayStepsAdapter
import com.dravovex.app.BasicApp
import com.dravovex.fragments.PedometerFragment
import com.dravovex.models.DailyStepEntity
import com.dravovex.service.StepCounterService
import com.dravovex.widget.StepsWidgetProvider
import com.dravovex.widget.streakw.StreakWidgetPinnedReceiver
import com.dravovex.widget.streakw.StreakWidgetProvider
import com.dravovex.widget.streakw.WidgetPreviewActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StepsAndWidgetsTest {

    /**
     * A getter, so each use fetches the current test's application rather than one captured when
     * the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * idleFor advances the looper clock by ms and runs tasks due by then; the following idle()
     * runs whatever those tasks posted for now. With ms = 0 only the second call runs.
     */
    private fun idle(ms: Long = 0) {
        if (ms > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * total is the sensor's running count, not a delta: the first test sends 1000 then 1042 and
     * expects 42 stored, so the service works from the difference between readings.
     */
    private fun steps(sensor: Sensor, total: Float) {
        val sm = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sm).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(total)).setTimestamp(1L).build()
        )
    }

    @Test
    fun sensorStepsReachStepsTab() {
        // Granted up front so the Steps tab goes on to request the service; the test further down
        // that skips this sees the permission flow instead.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val sm = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sm).addSensor(sensor)

        // The OPEN_FRAG extra "STEPS" makes HomeActivity show PedometerFragment in
        // R.id.mainLayout, as the next assertion checks.
        val home = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra("OPEN_FRAG", "STEPS")
        ).setup().get()
        idle()
        val frag = home.supportFragmentManager.findFragmentById(R.id.mainLayout)
        assertTrue(frag is PedometerFragment)
        // The fragment asked for the service
        val started = shadowOf(app).nextStartedService
        // nextStartedService pops the oldest recorded startService intent; it is reused below so
        // the service is built with the same intent the fragment sent.
        assertEquals(StepCounterService::class.java.name, started.component!!.className)

        // startCommand(0, 1) passes flags 0 and start id 1, running onStartCommand after onCreate.
        Robolectric.buildService(StepCounterService::class.java, started).create().startCommand(0, 1)
        // The reading 1000 becomes the baseline; 1042 then adds 1042 − 1000 = 42, which must
        // already be in today_steps when the next assertion reads it.
        steps(sensor, 1000f)
        steps(sensor, 1042f)
        val sp = app.getSharedPreferences("step_service_prefs", Context.MODE_PRIVATE)
        assertEquals(42L, sp.getLong("today_steps", -1))

        // Advancing 3 s lets main-looper tasks scheduled within that time run before the label is
        // read.
        idle(3000)
        val tv = frag!!.requireView().findViewById<TextView>(R.id.tvStepsValue)
        assertEquals("42", tv.text.toString())

        // the 7-day grid, through data binding
        val rv = frag.requireView().findViewById<RecyclerView>(R.id.rcViewProgress)
        // An exact 1000×1000 px measure and layout make the RecyclerView create and bind its
        // holders; without a layout pass findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 1000)
        assertEquals(7, rv.adapter!!.itemCount)
        assertNotNull(rv.findViewHolderForAdapterPosition(0))
    }

    @Test
    fun goalDialogSavesAndRejectsEmpty() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val home = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra("OPEN_FRAG", "STEPS")
        ).setup().get()
        idle()
        val frag = home.supportFragmentManager.findFragmentById(R.id.mainLayout) as PedometerFragment
        val root = frag.requireView()
        // "6000" is the goal shown before anything has been saved.
        assertEquals("6000", root.findViewById<TextView>(R.id.tvGoalValue).text.toString())

        root.findViewById<View>(R.id.goalClickArea).performClick()
        idle()
        var dialog = ShadowDialog.getLatestDialog()
        // The preset buttons in the grid are found by a tag holding their step count as text; the
        // click selects 10000 before Save.
        dialog.findViewById<GridLayout>(R.id.gridOptions).findViewWithTag<View>("10000").performClick()
        dialog.findViewById<View>(R.id.btnSave).performClick()
        idle()
        assertEquals(10000, app.getSharedPreferences("pedometer_prefs", 0).getInt("dailyStepsGoal", 0))
        assertEquals("10000", root.findViewById<TextView>(R.id.tvGoalValue).text.toString())
        // Saving must reach three places: pedometer_prefs, the goal label, and the widget's own
        // steps_widget_prefs.
        assertEquals(10000, app.getSharedPreferences("steps_widget_prefs", 0).getInt("goal", 0))

        root.findViewById<View>(R.id.goalClickArea).performClick()
        idle()
        dialog = ShadowDialog.getLatestDialog()
        val et = dialog.findViewById<EditText>(R.id.etCustomGoal)
        et.requestFocus()
        // Typing and then clearing leaves the custom field empty after a real edit; Save must then
        // reject it with a toast and a "required" field error and keep 10000.
        et.setText("5")
        et.setText("")
        dialog.findViewById<View>(R.id.btnSave).performClick()
        idle()
        assertEquals(app.getString(R.string.error_valid_step_goal), ShadowToast.getTextOfLatestToast())
        assertEquals(app.getString(R.string.required), et.error.toString())
        assertEquals(10000, app.getSharedPreferences("pedometer_prefs", 0).getInt("dailyStepsGoal", 0))
        // The sleep gives the background write of today's row time to land; the query runs on its
        // own thread because Room rejects main-thread queries unless the database allows them.
        Thread.sleep(500)
        var row: List<DailyStepEntity> = emptyList()
        val t = Thread { row = BasicApp.appDb.dailyStepDao().getSinceDate("2000-01-01") }
        t.start(); t.join()
        // last() takes the final row returned since 2000-01-01, expected to be today's, and its
        // goal must be the saved 10000.
        assertEquals(10000, row.last().goal)
    }

    @Test
    fun pauseWithoutPermissionKeepsTodaysStoredSteps() {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val dao = BasicApp.appDb.dailyStepDao()
        // Seeds today's row with 4321 steps and a 6000 goal before the screen opens; the date key
        // uses the same yyyy-MM-dd format in the default locale.
        Thread { dao.upsert(DailyStepEntity(today, 4321L, 6000, false, 0.0, 0.0, 0L)) }.apply { start(); join() }
        // No permission yet: the tab asks for it, and the permission dialog pauses the screen.
        Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra("OPEN_FRAG", "STEPS")
        ).setup().pause()
        idle()
        Thread.sleep(500)
        var row: DailyStepEntity? = null
        Thread { row = dao.getByDate(today) }.apply { start(); join() }
        // Pausing without the permission must not overwrite the stored 4321 with a fresh or zero
        // count.
        assertEquals(4321L, row!!.steps)
    }

    @Test
    fun idleHoursBetweenWalksAreNotWalkingTime() {
        val sm = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sm).addSensor(sensor)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // 500 steps in 10 minutes this morning, then three hours sitting
        val sp = app.getSharedPreferences("step_service_prefs", Context.MODE_PRIVATE)
        // Seeds the service state: today's date so no day change is detected, 500 steps, last raw
        // reading 1000, 600,000 ms (10 min) walked, and the last step three hours ago.
        sp.edit().putString("date_key", today).putLong("today_steps", 500L).putFloat("last_sensor_value", 1000f)
            .putLong("today_duration", 600_000L).putLong("last_step_ts", System.currentTimeMillis() - 3 * 3_600_000L).commit()

        Robolectric.buildService(StepCounterService::class.java).create()
        // 1005 − 1000 = 5 new steps gives 505. The duration must stay under 700,000 ms, so the
        // three-hour gap may add less than 100,000 ms instead of 10,800,000.
        steps(sensor, 1005f)
        assertEquals(505L, sp.getLong("today_steps", -1))
        assertTrue(sp.getLong("today_duration", -1) < 700_000L)
    }

    @Test
    fun stepsWidgetShowsTodaysSteps() {
        val shadowManager = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget makes a widget id with this layout and runs the provider's update for it,
        // so getViewFor returns its current views.
        val id = shadowManager.createWidget(StepsWidgetProvider::class.java, R.layout.widget_steps_layout)
        // 1234 steps under a 6000 goal shows "1,234" (grouped in the test's default locale) with
        // the badge hidden; 6500 at or above 6000 then shows the badge.
        StepsWidgetProvider.saveStepsAndUpdateWidget(app, 1234L, 6000)
        val v = shadowManager.getViewFor(id)
        assertEquals("1,234", v.findViewById<TextView>(R.id.widget2MainText).text.toString())
        assertEquals(View.GONE, v.findViewById<View>(R.id.widget2TopRightBadge).visibility)
        StepsWidgetProvider.saveStepsAndUpdateWidget(app, 6500L, 6000)
        assertEquals(View.VISIBLE, shadowManager.getViewFor(id).findViewById<View>(R.id.widget2TopRightBadge).visibility)
    }

    @Test
    fun dayStepsAdapterBindsThroughDataBinding() {
        val rv = RecyclerView(app)
        rv.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(app)
        val adapter = DayStepsAdapter(arrayListOf(DailyStepEntity("2024-01-01", 500L, 6000, false, 0.0, 0.0, 0L)), 1000)
        // createViewHolder and bindViewHolder call the adapter's onCreate and onBind directly, so
        // no layout pass is needed; 2024-01-01 fell on a Monday, hence "Mon".
        val holder = adapter.createViewHolder(rv, 0)
        adapter.bindViewHolder(holder, 0)
        assertEquals("Mon", holder.itemView.findViewById<TextView>(R.id.stepsDay).text.toString())
    }

    @Test
    fun previewClosesOnPinCallback() {
        val shadowManager = shadowOf(AppWidgetManager.getInstance(app))
        // Reports pin requests as supported so the add button can ask for a pin.
        shadowManager.setRequestPinAppWidgetSupported(true)
        val controller = Robolectric.buildActivity(WidgetPreviewActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<View>(R.id.btnAddWidget).performClick()
        idle()
        // the launcher places the widget and fires the callback
        shadowManager.createWidget(StreakWidgetProvider::class.java, R.layout.widget_streak_layout)
        // FLAG_NO_CREATE returns a PendingIntent only if a matching one, with this receiver and
        // action, already exists; that one is the callback the activity registered, otherwise pi
        // is null and the assertion fails.
        val pi = PendingIntent.getBroadcast(
            app, 0,
            Intent(app, StreakWidgetPinnedReceiver::class.java).setAction("text.transcription.audio.transcribe.ACTION_WIDGET_PINNED"),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )
        assertNotNull(pi)
        // Sending it delivers the broadcast to StreakWidgetPinnedReceiver, after which the preview
        // activity must be finishing.
        pi.send()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tabSwitchAfterStreakOpensWidgetPreview() {
        // Records a logged streak with the popup gate before the home screen starts, so the later
        // tab switch has an event to act on.
        com.dravovex.helper.WidgetPopupGate.handle(app, com.dravovex.helper.WidgetPopupGate.Event.STREAK_LOGGED)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.openStepsFragment()
        idle()
        // generateSequence keeps popping nextStartedActivity until it returns null, collecting
        // "class action" for every activity started so far.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className + " " + it.action }.toList()
        // Prints the starts and every prefs.xml key beginning with "WPG" to help read a failure.
        println("started=" + started + " prefs=" + app.getSharedPreferences("prefs.xml", 0).all.filterKeys { it.startsWith("WPG") })
        assertTrue(started.any { it.startsWith(WidgetPreviewActivity::class.java.name) })
    }
}
