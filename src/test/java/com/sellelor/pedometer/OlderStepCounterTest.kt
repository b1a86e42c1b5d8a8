/*
 * Runs the older pedometer module under Robolectric: StepCounterFragment hosted in WeeklyHost,
 * StepService fed by a shadow step-counter sensor, RestarterReceiver, the PermissionUtils popup,
 * StepCounterViewModel and MainActivity. The tests share state through AppPreferences, which each
 * test writes before the code under test runs and reads afterwards. setUp grants
 * ACTIVITY_RECOGNITION and builds a fresh AppPreferences. Work posted to the main thread, such as
 * broadcasts, LiveData updates and activity results, only takes effect after idle() drains the
 * main looper. Started and stopped services are taken from the shadow Application's queues, one
 * per next…Service read.
 */
package com.sellelor.pedometer

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dravovex.activities.HomeActivity
import com.dravovex.fragments.PedometerFragment
import com.google.gson.Gson
import com.sellelor.pedometer.data.local.prefs.AppPreferences
import com.sellelor.pedometer.models.WalkSteps
import com.sellelor.pedometer.receiver.RestarterReceiver
import com.sellelor.pedometer.service.StepService
import com.sellelor.pedometer.utils.PermissionUtils
import com.sellelor.pedometer.utils.getTodayDayKey
import com.sellelor.pedometer.ui.main.MainActivity
import com.sellelor.pedometer.ui.stepcounter.StepCounterFragment
import com.sellelor.pedometer.ui.stepcounter.StepCounterViewModel
import com.sellelor.pedometer.ui.stepcounter.WeeklyProgressRequester
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/**
 * The older step-counter module: its screen, service, receiver and activity work when
 * started.
 */
@RunWith(RobolectricTestRunner::class)
class OlderStepCounterTest {

    /** A host honouring the fragment's contract: it answers requestWeeklyProgress. */
    class WeeklyHost : FragmentActivity(), WeeklyProgressRequester {
        /**
         * Counts the calls, so the test can check that the fragment asks its host for weekly
         * progress exactly once when it starts.
         */
        var requests = 0
        override fun requestWeeklyProgress() {
            requests++
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var prefs: AppPreferences

    @Before
    fun setUp() {
        // Granted before every test; the popup test denies it again for its own case.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        prefs = AppPreferences(app)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun stepCounterScreenShowsStepsWeekAndDrivesTheService() {
        // The prefs are written before the fragment is added, so its first render shows them: 1200
        // steps display as "1200" and "54.00 kcal", which is 0.045 kcal per step.
        prefs.autoStartDialog = true
        prefs.prevDay = getTodayDayKey()
        prefs.steps = 1200
        val host = Robolectric.buildActivity(WeeklyHost::class.java).setup().get()
        // commitNow attaches the fragment to the content view at once, so its views exist for the
        // lookups below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, StepCounterFragment()).commitNow()
        idle()
        // rootView reaches the whole window from one of the fragment's views, so later lookups
        // need no reference to the fragment.
        val view = host.findViewById<View>(R.id.rcViewProgress).rootView

        assertEquals("1200", view.findViewById<TextView>(R.id.tvSteps).text.toString())
        assertEquals("54.00 kcal", view.findViewById<TextView>(R.id.tvCalories).text.toString())
        assertEquals(1, host.requests)
        // Tracking is off at first, so the screen has stopped the service.
        assertEquals(StepService::class.java.name, shadowOf(app).nextStoppedService.component?.className)

        // Clicking play must start StepService and swap in the pause button.
        view.findViewById<View>(R.id.ivPlay).performClick()
        idle()
        assertEquals(StepService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ivPause).visibility)

        // Seven days, 86,400,000 ms apart from a fixed start; the even indices 0, 2, 4 and 6 get
        // 3000 steps each, 12000 in all. The expected average of 3000 is therefore 12000 over the
        // four non-zero days, not over all seven.
        val week = (0 until 7).map { WalkSteps(1714953600000L + it * 86400000L, if (it % 2 == 0) 3000 else 0, 0) }
        // setPackage limits the broadcast to this app; the data extra carries the week as Gson
        // JSON.
        app.sendBroadcast(Intent("ACTION_UPDATE_WEEKLY_STEPS").setPackage(app.packageName).putExtra("data", Gson().toJson(week)))
        idle()
        assertEquals(7, view.findViewById<RecyclerView>(R.id.rcViewProgress).adapter?.itemCount)
        assertEquals(" : 3000", view.findViewById<TextView>(R.id.tvDailyAverage).text.toString())

        // Pausing must stop the service again and leave prefs.isRegistered false.
        view.findViewById<View>(R.id.ivPause).performClick()
        idle()
        assertEquals(StepService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        assertFalse(prefs.isRegistered)
    }

    @Test
    fun stepServiceCountsStepsAndItsNotificationOpensTheStepsTab() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // A shadow TYPE_STEP_COUNTER sensor is added before the service is created, so the service
        // finds a sensor to listen to.
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensors).addSensor(counter)

        val service = Robolectric.buildService(StepService::class.java).create().get()
        val shadowManager = shadowOf(sensors)
        // The sensor reports a running total: the first reading of 500 is only a baseline, and the
        // rise to 530 adds 30 steps.
        shadowManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(500f)).build())
        shadowManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(530f)).build())
        assertEquals(30L, prefs.steps)

        // The service runs in the foreground, and its notification's tap intent must open
        // HomeActivity showing PedometerFragment in mainLayout.
        assertEquals(StepService.NOTIFICATION_ID, shadowOf(service).lastForegroundNotificationId)
        val opened = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, opened.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, opened).setup().get()
        assertTrue(home.supportFragmentManager.findFragmentById(com.dravovex.R.id.mainLayout) is PedometerFragment)
    }

    @Test
    fun rebootDuringTheDayKeepsTheDaysSteps() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensors).addSensor(counter)
        Robolectric.buildService(StepService::class.java).create()
        // Trace: 12000 is the baseline and 12400 adds 400. The total then falls to 5, and a drop
        // below the previous total is counted as a fresh start from zero, adding 5 for 405 in all.
        for (total in listOf(12000f, 12400f, 5f)) { // the phone restarted before the last one
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(total)).build())
        }
        assertEquals(405L, prefs.steps)
    }

    @Test
    fun distanceIsShownInKilometres() {
        prefs.steps = 1000
        // idle lets the model's values settle on the main looper before miles is read. The 683.1 m
        // shows as 0.69, so the kilometres are rounded up at two decimals, not to the nearest
        // value.
        val model = StepCounterViewModel(prefs)
        idle()
        // 1.65 m × 0.414 × 1000 steps = 683.1 m
        assertEquals("0.69 km", model.miles.value)
    }

    @Test
    fun grantButtonOfThePopupWorksOnAShownScreen() {
        // With the permission denied and the rationale flag true, a refusal leads PermissionUtils
        // to show its popup, whose button the test clicks later.
        shadowOf(app).denyPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACTIVITY_RECOGNITION, true)
        val host = Robolectric.buildActivity(WeeklyHost::class.java).setup().get()
        shadowOf(host.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        // An empty fragment added without a view is enough to own the launcher; the activity's
        // decor view is passed in as the view argument.
        val fragment = Fragment()
        host.supportFragmentManager.beginTransaction().add(fragment, "shown").commitNow()
        var granted: Boolean? = null
        PermissionUtils.requestPermissions(fragment, host.window.decorView, PermissionUtils.initializePermissionLauncher(fragment)) { granted = it }
        fun answer(result: Int) {
            // Drains the queue of activity-for-result requests and keeps the last one, the
            // permission request, then answers it with the names and results extras that the
            // activity-result permission contracts read.
            val request = generateSequence { shadowOf(host).nextStartedActivityForResult }.last().intent
            shadowOf(host).receiveResult(request, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.ACTIVITY_RECOGNITION))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))
            idle()
        }
        answer(PackageManager.PERMISSION_DENIED) // the system dialog: denied once

        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.permission_button).performClick()
        // The shadow grant comes before the GRANTED answer, so any check of the permission agrees
        // with the result delivered.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        answer(PackageManager.PERMISSION_GRANTED)
        assertEquals(true, granted)
    }

    @Test
    fun restarterReceiverResetsTheDayAndRestartsTracking() {
        // With trackScreen on and 80 steps stored, a date change must reset the steps to 0 and
        // start StepService again.
        prefs.trackScreen = true
        prefs.steps = 80

        RestarterReceiver().onReceive(app, Intent(Intent.ACTION_DATE_CHANGED))

        assertEquals(0L, prefs.steps)
        assertEquals(StepService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }

    @Test
    fun mainActivityShowsItsLayout() {
        // setup takes MainActivity through resume; the WebView must exist and the binding's root
        // must be shown.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(main.findViewById<WebView>(R.id.webView))
        assertTrue(main.binding.root.isShown)
    }
}
