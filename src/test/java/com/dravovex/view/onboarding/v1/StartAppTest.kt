/*
 * Robolectric tests of the launch flow from MainActivity. A first run loads the onboarding page in
 * a WebView. The skip link marks the app as opened and leads through SplashScreen to HomeActivity,
 * whose Home tab shows the first stored plan and moves its day marker as workouts finish. Later
 * starts go straight to SplashScreen, and with no network a retry dialog appears. idleUntil polls
 * the main looper against a condition until a timeout. startedFrom drains an activity's recorded
 * starts until it finds one for a given class.
 */
package com.dravovex.view.onboarding.v1

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.dravovex.R
import com.dravovex.activities.HomeActivity
import com.dravovex.activities.SplashScreen
import com.dravovex.app.BasicApp
import com.dravovex.fragments.HomeFragment
import com.dravovex.models.WorkoutReport
import com.dravovex.utils.getRowNumber
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The launcher shows onboarding on a first run; the skip command leads through
 * SplashScreen to HomeActivity, whose Home tab shows the stand-in's plan; a second start goes
 * straight to SplashScreen; offline shows the no-connection dialog.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    companion object {
        /** Starts the content server stand-in (the README's command) unless it already answers. */
        @BeforeClass
        @JvmStatic
        fun startContentServer() {
            // The path is relative to the working directory; waitFor blocks until the script
            // exits, a nonzero exit fails the class, and inheritIO sends its output to the test
            // console.
            val start = File("stubs/server/start.sh")
            val process = ProcessBuilder("sh", start.path).inheritIO().start()
            assertEquals("stubs/server/start.sh failed", 0, process.waitFor())
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the file through the current application.
     */
    private val prefs get() = app.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // Granted before each test so code checking notification permission finds it held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Runs the looper and sleeps 20 ms per pass until the condition holds, failing once timeoutMs
     * (30 s by default) has passed; a condition already true returns at once.
     */
    private fun idleUntil(what: String, timeoutMs: Long = 30000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The next activity [from] started with the class [cls], or null. */
    private fun startedFrom(from: android.app.Activity, cls: Class<*>): Intent? {
        // nextStartedActivity removes each intent it returns, so starts of other classes are
        // dropped and a second call finds the next match; the one-splash test relies on this.
        val shadow = shadowOf(from)
        while (true) {
            val intent = shadow.nextStartedActivity ?: return null
            if (intent.component?.className == cls.name) return intent
        }
    }

    @Test
    fun firstRunShowsOnboarding() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val url = shadowOf(main.webView).lastLoadedUrl
        assertNotNull(url)
        assertTrue(url, url.startsWith("file:///android_asset/onboarding/weight.html?"))
        assertTrue(url, url.contains("pageType=onboarding"))
        assertNull(startedFrom(main, SplashScreen::class.java))
        assertFalse(main.isFinishing)
    }

    @Test
    fun skipLeadsThroughSplashToHomeWithThePlan() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Calls the WebViewClient directly with the skip link; true means the app handled the URL
        // itself instead of the WebView loading it.
        assertTrue(main.browserData.shouldOverrideUrlLoading(main.webView, "http://app-links.example/skip"))
        assertTrue(prefs.getBoolean("appOpened", false))
        assertTrue(main.isFinishing)
        val splashIntent = startedFrom(main, SplashScreen::class.java)
        assertNotNull(splashIntent)

        val splash = Robolectric.buildActivity(SplashScreen::class.java, splashIntent).setup().get()
        var homeIntent: Intent? = null
        idleUntil("SplashScreen to open HomeActivity") {
            // Keeps the first match, since startedFrom consumes intents and a later call could
            // return null after one was found.
            homeIntent = homeIntent ?: startedFrom(splash, HomeActivity::class.java)
            homeIntent != null
        }
        assertEquals(1, prefs.getInt("USER_APP_OPENED_COUNT", 0))

        // The plan the stand-in served, as SplashScreen stored it for the Home tab.
        val stored = Executors.newSingleThreadExecutor()
            .submit(Callable { BasicApp.appDb.apiDataRepoDao().getMainApiDataAll().last().response }).get()
        val plan = JsonParser.parseString(stored).asJsonObject
            .getAsJsonObject("plans").getAsJsonArray("all")[0].asJsonObject
        val dayCount = plan.getAsJsonArray("days").size()

        val controller = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.mainLayout) as HomeFragment
        idleUntil("the Home tab to show the plan's days") {
            (fragment.binding.recyclerview.adapter?.itemCount ?: 0) > 0
        }
        assertEquals(dayCount, fragment.binding.recyclerview.adapter!!.itemCount)
        assertEquals(plan.get("name").asString.trim(), fragment.binding.titleCurrentPlan.text.toString())

        // The day shown first is reported: its circle is marked and its code saved. After a
        // finished workout the Home tab moves on to the next day.
        val planName = BasicApp.appPref.currentSelectedPlan.name
        // Each pair is a workout code to finish (null for none) and the day code the Home tab must
        // show next: after W1D7 it is W2D8, after W3D20 it is W3D21. pause().resume() makes the
        // tab reload.
        for ((finished, shown) in listOf(null to "W1D1", "W1D7" to "W2D8", "W3D20" to "W3D21")) {
            if (finished != null) {
                Executors.newSingleThreadExecutor().submit {
                    BasicApp.appDb.workoutRepoDao().insertWorkoutReport(WorkoutReport(code = finished, planName = planName))
                }.get()
                controller.pause().resume()
            }
            // "W2D8" splits into week 2 and day 8; the day counts from the start of the plan, not
            // within its week.
            val week = shown.substringAfter("W").substringBefore("D").toInt()
            val day = shown.substringAfter("D").toInt()
            idleUntil("the Home tab to show $shown") {
                BasicApp.appPref.currentDayCode == shown &&
                    fragment.binding.tvWeekNum.text.toString() == "${app.getString(R.string.week)} $week"
            }
            // Exactly one circle is checked, the weekday within its week: day 8 of week 2 gives 8
            // − 7 = 1, and day 21 of week 3 gives 21 − 14 = 7.
            assertEquals(listOf(day - (week - 1) * 7), fragment.indexList.filter { it.isChecked == true }.map { it.number })
        }

        // The plan's last day: its week and its weekday circle (7-day weeks).
        val lastDay = dayCount
        // For a 29-day plan: (29 − 1) / 7 + 1 = 5, and circle 29 − 28 = 1; for 28 days it is week
        // 4, circle 7.
        val week = (lastDay - 1) / 7 + 1
        // Scrolling to the last position is what moves the week label and the checked circle.
        fragment.binding.recyclerview.scrollToPosition(lastDay - 1)
        idleUntil("the week label of day $lastDay") {
            fragment.binding.tvWeekNum.text.toString() == "${app.getString(R.string.week)} $week"
        }
        assertEquals(listOf(lastDay - (week - 1) * 7), fragment.indexList.filter { it.isChecked == true }.map { it.number })
    }

    @Test
    fun weeksHaveSevenDays() {
        // Seven-day weeks rounded up: 28 days fill 4 rows, and 29 or 35 days need 5.
        assertEquals(4, getRowNumber(28))
        assertEquals(5, getRowNumber(29))
        assertEquals(5, getRowNumber(35))
        assertEquals(6, getRowNumber(36))
    }

    @Test
    fun secondStartGoesStraightToSplash() {
        // appOpened true marks onboarding as done.
        prefs.edit().putBoolean("appOpened", true).commit()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertNotNull(startedFrom(main, SplashScreen::class.java))
        // No page is loaded when onboarding is skipped.
        assertNull(shadowOf(main.webView).lastLoadedUrl)
    }

    @Test
    fun aReturningUserWithARecentOneTimePurchaseGetsOneSplash() {
        // A purchase date one day back, in "yyyy-MM-dd HH:mm:ss" with the default locale.
        val yesterday = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault())
            .format(java.util.Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000L))
        prefs.edit().putBoolean("appOpened", true).putString("fullAppConsumablePurchaseDate", yesterday).commit()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Advancing 4 s lets the delayed steps after the purchase check run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))

        assertTrue(prefs.getBoolean("premiumapp", false))
        assertNotNull(startedFrom(main, SplashScreen::class.java))
        // The second lookup must find nothing, so SplashScreen is started only once.
        assertNull(startedFrom(main, SplashScreen::class.java))
    }

    @Test
    fun offlineStartShowsNoConnectionDialog() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(null)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.no_connection), shadowOf(dialog).title.toString())
        assertEquals(app.getString(R.string.retry), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals(app.getString(R.string.cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        assertNull(shadowOf(main.webView).lastLoadedUrl)

        // Cancel must finish MainActivity once the looper has run.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.isFinishing)
    }
}
