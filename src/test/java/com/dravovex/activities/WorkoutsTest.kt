/*
 * Drives the app's workout screens end to end under Robolectric, with real activity and service
 * instances, the shared "prefs.xml" preferences and the Room database. Each test builds an
 * activity from an Intent that it either makes itself or takes from the previous screen's
 * started-activity queue, so control passes from screen to screen the way the app passes it.
 * Progress is read from preference keys that the session writes on every tick, such as isPlaying,
 * currentDuration, currentExercisePosition and totalWorkoutTime. The main looper is advanced by
 * hand: idleFor moves the virtual clock for timers, and idleUntil also waits in real time for
 * background work such as Room writes and plan downloads.
 */
package com.dravovex.activities

import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravovex.R
import com.dravovex.adapters.ReportListAdapter
import com.dravovex.app.BasicApp
import com.dravovex.aravind.BottomSheetDialogItem
import com.dravovex.aravind.Exercise
import com.dravovex.aravind.ExerciseActivity
import com.dravovex.aravind.ExerciseFinishActivity
import com.dravovex.aravind.ForegroundService
import com.dravovex.fragments.HomeFragment
import com.dravovex.fragments.PlanListByCategoryFragment
import com.dravovex.fragments.ReportFragment
import com.dravovex.models.DayAndPlan
import com.dravovex.models.WalkExercise
import com.dravovex.models.WorkOutDaysModel
import com.dravovex.models.WorkoutReport
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

/**
 * A day opens the day screen; start runs the session (timer, Next, pause/play, the list
 * sheet, back asks to exit); the last exercise opens the finish screen, which stores a
 * WorkoutReport that the Report tab lists; a category lists plans, a plan opens, a day of it opens
 * the day screen and selecting the plan changes the Home tab's plan.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutsTest {

    /**
     * Runs once per test class, before any test. The script's output goes into the test log
     * through inheritIO, and any exit code other than 0 fails the whole class before a test
     * starts.
     */
    companion object {
        /** Starts the content server stand-in (plans.example) unless it already answers. */
        @BeforeClass
        @JvmStatic
        fun startContentServer() {
            val process = ProcessBuilder("sh", File("stubs/server/start.sh").path).inheritIO().start()
            assertEquals("stubs/server/start.sh failed", 0, process.waitFor())
        }
    }

    /**
     * Robolectric supplies a new Application for each test. The prefs and mainLooper getters below
     * look their objects up again on every access instead of caching them.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
    private val mainLooper get() = shadowOf(Looper.getMainLooper())

    /**
     * Runs before every test, so each session starts with the same media and animation behaviour.
     */
    @Before
    fun setUp() {
        // The session's sound clips are placeholders; let the shadow player accept them.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        // Idling runs an animation to its end at once, moving the clock with it: the story bar
        // of a 2-minute exercise would jump the session's timers to the end.
        ValueAnimator.setDurationScale(0f)
    }

    /**
     * Alternates between running the main looper's due tasks and sleeping 20 ms of real time, so
     * work on other threads can post its results back. It checks the condition before each round,
     * so an already true condition returns at once, and it fails the test once the timeout has
     * passed (30000 ms by default).
     */
    private fun idleUntil(what: String, timeoutMs: Long = 30000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            mainLooper.idle()
            Thread.sleep(20)
        }
    }

    /**
     * Pops intents from the activity's queue of started activities until it finds one for cls.
     * Intents for other classes are thrown away, so a second call only sees activities started
     * later, and it returns null once the queue is empty.
     */
    private fun startedFrom(from: Activity, cls: Class<*>): Intent? {
        val shadow = shadowOf(from)
        while (true) {
            val intent = shadow.nextStartedActivity ?: return null
            if (intent.component?.className == cls.name) return intent
        }
    }

    /**
     * Runs the DAO query on a new single-thread executor and blocks on get(), so the query never
     * runs on the test's main thread.
     */
    private fun reports(): List<WorkoutReport> = Executors.newSingleThreadExecutor().submit<List<WorkoutReport>> {
        BasicApp.appDb.workoutRepoDao().getWorkoutReportAll()
    }.get()

    /**
     * Rows exist only after a layout pass. The view is measured at an exact width of 1080 and at
     * most 4000 high, then laid out with a height of at least 1 so that an empty measure still
     * gets a layout. The !! fails the test if the position did not get a row.
     */
    private fun holderAt(recyclerView: RecyclerView, position: Int): RecyclerView.ViewHolder {
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)
        )
        recyclerView.layout(0, 0, 1080, recyclerView.measuredHeight.coerceAtLeast(1))
        return recyclerView.findViewHolderForAdapterPosition(position)!!
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** A fresh session of Warm-up then Easy walking, 60 s each, as the day screen starts it. */
    private fun sessionIntent() = Intent(app, ExerciseActivity::class.java)
        .putExtra("exercises", Exercise.toExerciseArrayString(listOf(
            Exercise("Warm-up", "", 1, 60), Exercise("Easy walking", "", 1, 60))))
        .putExtra("totalDuration", 120L).putExtra("pack_name", "Easy start").putExtra("exerciseStart", true)

    /**
     * Passes the day and its plan to the day screen as Gson JSON, in the same shape the screen
     * reads from its "data" and "dayAndPlan" extras.
     */
    @Test
    fun daySessionFinishAndReport() {
        // Warm-up (title 0, no description) for 120 s, then Easy walking (title 19) for 60 s.
        val easyDesc = "Walk at an easy, comfortable pace."
        val day = WorkOutDaysModel(
            _id = "d1", title = "Easy start", exercises = arrayListOf(
                WalkExercise("e1", "", 120, 1, 0, ""),
                WalkExercise("e2", easyDesc, 60, 1, 19, "")
            )
        )
        val dayIntent = Intent(app, ChooseWorkout::class.java)
            .putExtra("data", BasicApp.gson.toJson(day))
            .putExtra("dayAndPlan", BasicApp.gson.toJson(DayAndPlan("Plan", "3")))
        val chooser = Robolectric.buildActivity(ChooseWorkout::class.java, dayIntent).setup().get()

        // The day screen lists the exercises by name and starts the session.
        val list = chooser.findViewById<RecyclerView>(R.id.rcViewExercise)
        // One row per WalkExercise. The first row shows its 120 s as "2 min".
        assertEquals(2, list.adapter!!.itemCount)
        val row = holderAt(list, 0).itemView
        assertEquals("Warm-up", row.findViewById<TextView>(R.id.tvExTitle).text.toString())
        assertEquals("2 min", row.findViewById<TextView>(R.id.tvExDuration).text.toString())
        assertFalse(chooser.findViewById<View>(R.id.buttonOutDoor).isShown)
        chooser.findViewById<View>(R.id.buttonStart).performClick()
        // The elvis keeps the intent once it is found, so later rounds of the wait don't drain the
        // queue any further.
        var sessionIntent: Intent? = null
        idleUntil("the session to start") {
            sessionIntent = sessionIntent ?: startedFrom(chooser, ExerciseActivity::class.java)
            sessionIntent != null
        }
        // Starting the session stores the second value of DayAndPlan ("3") as the active day.
        assertEquals("3", prefs.getString("currentActiveDay", ""))
        // The session's total is the sum of the day's exercise durations: 120 + 60 = 180 s.
        assertEquals(180L, sessionIntent!!.getLongExtra("totalDuration", 0))
        val sent = Exercise.parseExerciseArrayString(sessionIntent!!.getStringExtra("exercises")!!)
        assertEquals(listOf("Warm-up", "Easy walking"), sent.map { it.getTitle() })
        // The exercises keep their order. The first has an empty description and the second
        // carries the day data's text.
        assertEquals(listOf("", easyDesc), sent.map { it.desc })

        // The session: minutes left, auto-start after the opening clip, the timer counts down.
        val session = Robolectric.buildActivity(ExerciseActivity::class.java, sessionIntent).setup().get()
        // The minutes left come from the 180 s total: 180 / 60 = "3".
        assertEquals("3", text(session, R.id.timeLeftText))
        assertEquals("Warm-up", text(session, R.id.currentExerciseTextView))
        assertEquals(View.INVISIBLE, session.findViewById<View>(R.id.infoImage).visibility)
        // Six virtual seconds cover the opening clip, which the media setup makes 500 ms long,
        // before the countdown starts and isPlaying turns true.
        mainLooper.idleFor(Duration.ofSeconds(6))
        assertTrue(prefs.getBoolean("isPlaying", false))
        mainLooper.idleFor(Duration.ofSeconds(10))
        // After about 10 more seconds of ticking, the 120 s Warm-up has roughly 110 left. The
        // range allows for ticks gained or lost around the start.
        val left = prefs.getInt("currentDuration", 0)
        assertTrue("remaining $left", left in 100..115)
        // Each tick shows the seconds left and then counts one down.
        assertEquals(String.format("%02d:%02d", (left + 1) / 60, (left + 1) % 60), text(session, R.id.exercise_time_textView))

        // The workout notification reopens the session with its exercise list.
        var serviceIntent: Intent? = null
        // Drains every service the session started and keeps the last ForegroundService intent.
        // Its walkingName extra names the current exercise.
        while (true) {
            val started = shadowOf(session).nextStartedService ?: break
            if (started.component?.className == ForegroundService::class.java.name) serviceIntent = started
        }
        assertEquals("Warm-up", serviceIntent!!.getStringExtra("walkingName"))
        // create() and then startCommand with flags 0 and start id 1 make the service post its
        // foreground notification. The notification's content PendingIntent still holds the Intent
        // it was built from.
        val service = Robolectric.buildService(ForegroundService::class.java, serviceIntent).create().startCommand(0, 1).get()
        val reopen = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent
        assertEquals(ExerciseActivity::class.java.name, reopen.component!!.className)
        assertEquals(sent.map { it.getTitle() },
            Exercise.parseExerciseArrayString(reopen.getStringExtra("exercises")!!).map { it.getTitle() })

        // Pause stops the countdown; play resumes it.
        session.findViewById<View>(R.id.playPauseLayout).performClick()
        // While paused, five virtual seconds leave currentDuration exactly where it was. After
        // play, it drops below that value.
        assertFalse(prefs.getBoolean("isPlaying", true))
        mainLooper.idleFor(Duration.ofSeconds(5))
        assertEquals(left, prefs.getInt("currentDuration", 0))
        session.findViewById<View>(R.id.playPauseLayout).performClick()
        assertTrue(prefs.getBoolean("isPlaying", false))
        mainLooper.idleFor(Duration.ofSeconds(5))
        assertTrue(prefs.getInt("currentDuration", 0) < left)

        // Next advances to the second exercise.
        session.findViewById<View>(R.id.nextExerciseLayout).performClick()
        // Positions start at 0, so 1 is the second exercise, which the counter shows as "2/2".
        assertEquals(1, prefs.getInt("currentExercisePosition", 0))
        assertEquals("Easy walking", text(session, R.id.currentExerciseTextView))
        assertEquals("2/2", text(session, R.id.tvCurrentWorkOut))
        // Its description view shows the plan data's own text.
        session.findViewById<View>(R.id.currentExerciseTextView).performClick()
        // Tapping the exercise name opens a plain Dialog, not an AlertDialog, so the latest dialog
        // of any kind is taken.
        val descDialog = ShadowDialog.getLatestDialog()
        assertEquals(easyDesc, descDialog.findViewById<TextView>(R.id.workoutDesc).text.toString())
        descDialog.dismiss()

        // The list sheet jumps back to the first exercise.
        session.findViewById<View>(R.id.barBtnPrevWorkout).performClick()
        mainLooper.idle()
        // single() fails if the previous-workout button opened no sheet or more than one.
        val sheet = session.supportFragmentManager.fragments.filterIsInstance<BottomSheetDialogItem>().single()
        val items = sheet.requireView().findViewById<RecyclerView>(R.id.itemsRecyclerView)
        assertEquals(2, items.adapter!!.itemCount)
        // Tapping row 0 sets the position back to 0 and the name back to Warm-up.
        holderAt(items, 0).itemView.performClick()
        mainLooper.idle()
        assertEquals(0, prefs.getInt("currentExercisePosition", 1))
        assertEquals("Warm-up", text(session, R.id.currentExerciseTextView))

        // Back asks before leaving; "No" keeps the session.
        session.onBackPressed()
        // onBackPressed shows the exit question instead of finishing. The negative button closes
        // only the dialog.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(app.getString(R.string.sure_you_want_to_exit_current_session), shadowOf(dialog).title.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        mainLooper.idle()
        assertFalse(session.isFinishing)

        // Next on the last exercise opens the finish screen.
        mainLooper.idleFor(Duration.ofSeconds(10))
        // The position is 0 after the sheet's jump. The first Next moves to Easy walking, and the
        // second Next, on the last exercise, starts the finish screen and finishes the session.
        session.findViewById<View>(R.id.nextExerciseLayout).performClick()
        session.findViewById<View>(R.id.nextExerciseLayout).performClick()
        val finishIntent = startedFrom(session, ExerciseFinishActivity::class.java)
        assertNotNull(finishIntent)
        assertTrue(session.isFinishing)
        // totalWorkoutTime is kept in seconds, while the report stores milliseconds as a string.
        // For example, 25 s is stored as "25000".
        val workoutSeconds = prefs.getLong("totalWorkoutTime", 0)
        assertTrue("worked $workoutSeconds s", workoutSeconds > 0)

        // The finish screen shows the totals and stores the WorkoutReport.
        val finish = Robolectric.buildActivity(ExerciseFinishActivity::class.java, finishIntent).setup().get()
        assertEquals("Easy start", text(finish, R.id.textViewPack))
        // The report is written off the main thread, so the test polls Room until a row appears
        // and then requires exactly one.
        idleUntil("the WorkoutReport in Room") { reports().isNotEmpty() }
        val report = reports().single()
        assertEquals((workoutSeconds * 1000).toString(), report.duration)

        // The Report tab lists it with its totals.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Selecting a bottom-navigation item puts that tab's fragment into mainLayout, and idling
        // lets the transaction run.
        home.binding.bottomNav.selectedItemId = R.id.nav_report
        mainLooper.idle()
        val reportTab = home.supportFragmentManager.findFragmentById(R.id.mainLayout) as ReportFragment
        idleUntil("the Report tab to list the workout") {
            (reportTab.binding.rcViewWorkouts.adapter?.itemCount ?: 0) == 1
        }
        assertTrue(reportTab.binding.rcViewWorkouts.adapter is ReportListAdapter)
        // With one stored report, the total reads "1" and the no-data view is gone.
        assertEquals("1", reportTab.binding.tvTotalWorkouts.text.toString())
        assertEquals(View.GONE, reportTab.binding.layoutNoData.visibility)
    }

    /**
     * No workout is stored in this test, so the Report tab shows its no-data view and hides the
     * content.
     */
    @Test
    fun reportTabWithoutWorkoutsShowsNoData() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.bottomNav.selectedItemId = R.id.nav_report
        mainLooper.idle()
        val reportTab = home.supportFragmentManager.findFragmentById(R.id.mainLayout) as ReportFragment
        idleUntil("the no-data view") { reportTab.binding.layoutNoData.visibility == View.VISIBLE }
        assertEquals(View.GONE, reportTab.binding.contentLayout.visibility)
    }

    /**
     * The plan catalogue loads from the content server that the class setup starts. The first tab
     * shown is the walking category.
     */
    @Test
    fun categoryPlanDayAndSelect() {
        val catalogue = Robolectric.buildActivity(WalkingPlanListHome::class.java).setup().get()
        val walking = catalogue.supportFragmentManager.findFragmentById(R.id.mainLayout) as PlanListByCategoryFragment
        assertEquals(WalkingPlanListHome.PACKAGE_WALKING, walking.appid)
        idleUntil("the walking plans") { (walking.recyclerView.adapter?.itemCount ?: 0) > 0 }
        // The category's downloaded JSON is cached in prefs under "jsonval_" followed by the
        // category's appid.
        assertTrue(prefs.getString("jsonval_${WalkingPlanListHome.PACKAGE_WALKING}", "")!!.isNotEmpty())

        // Another category lists its own plans.
        catalogue.binding.bottomNav.selectedItemId = R.id.item_jogging
        mainLooper.idle()
        val jogging = catalogue.supportFragmentManager.findFragmentById(R.id.mainLayout) as PlanListByCategoryFragment
        assertEquals(WalkingPlanListHome.PACKAGE_JOGGING, jogging.appid)
        // Switching the tab builds a new fragment, whose appid is the jogging one, and it loads
        // its own list.
        idleUntil("the jogging plans") { (jogging.recyclerView.adapter?.itemCount ?: 0) > 0 }

        // A plan opens with its days.
        val card = holderAt(jogging.recyclerView, 0).itemView
        val planName = card.findViewById<TextView>(R.id.packNameTextView).text.toString()
        card.performClick()
        // Tapping a card starts SinglePlanViewActivity with the plan as Gson JSON in "data". The
        // plan's name and appId must match the card and the category.
        val planIntent = startedFrom(catalogue, SinglePlanViewActivity::class.java)!!
        val plan = BasicApp.gson.fromJson(planIntent.getStringExtra("data"), SinglePlan::class.java)
        assertEquals(planName, plan.name)
        assertEquals(WalkingPlanListHome.PACKAGE_JOGGING, plan.appId)
        val planView = Robolectric.buildActivity(SinglePlanViewActivity::class.java, planIntent).setup().get()
        // The plan view shows one row per entry of daysJson.
        assertEquals(plan.daysJson.size(), planView.binding.rcViewPlanDays.adapter!!.itemCount)

        // A day of it opens the day screen.
        holderAt(planView.binding.rcViewPlanDays, 1).itemView.performClick()
        val dayIntent = startedFrom(planView, SingleDayWalkView::class.java)!!
        assertEquals("2", dayIntent.getStringExtra("currentActiveDay"))
        val dayView = Robolectric.buildActivity(SingleDayWalkView::class.java, dayIntent).setup().get()
        // Counts the exercises of the second day's entry. The day screen must show one row for
        // each.
        val days = plan.daysJson[1].asJsonObject.getAsJsonArray("exercises").size()
        assertEquals(days, dayView.findViewById<RecyclerView>(R.id.rcViewExercise).adapter!!.itemCount)
        assertEquals("${app.getString(R.string.day)} 2", text(dayView, R.id.textView21))

        // Selecting the plan makes it the Home tab's plan.
        planView.binding.selectCurrentPlan.performClick()
        assertEquals(planName, BasicApp.appPref.currentSelectedPlan.name)
        val homeIntent = startedFrom(planView, HomeActivity::class.java)!!
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        val homeTab = home.supportFragmentManager.findFragmentById(R.id.mainLayout) as HomeFragment
        assertEquals(planName, homeTab.binding.titleCurrentPlan.text.toString())
        idleUntil("the Home tab to show the plan's days") {
            (homeTab.binding.recyclerview.adapter?.itemCount ?: 0) == plan.daysJson.size()
        }
    }

    /**
     * Sets the language to German and resets metValueSum to 0, so the calorie check below counts
     * only this session.
     */
    @Test
    fun exerciseEndingOnItsOwnCountsInAnyLanguage() {
        // In German too, the first exercise's own end books its time and calories
        // and lowers the minutes left.
        prefs.edit().putString("lang", "de").putFloat("metValueSum", 0f).commit()
        val session = Robolectric.buildActivity(ExerciseActivity::class.java, sessionIntent()).setup().get()
        // sessionIntent's total of 120 s shows as "2". After 70 virtual seconds, the first 60 s
        // exercise has ended by itself, so the position is 1, "1" minute is left, and between 55
        // and 60 s have been booked, allowing for the opening clip.
        assertEquals("2", text(session, R.id.timeLeftText))
        mainLooper.idleFor(Duration.ofSeconds(70))
        assertEquals(1, prefs.getInt("currentExercisePosition", 0))
        assertEquals("1", text(session, R.id.timeLeftText))
        assertTrue(prefs.getLong("totalWorkoutTime", 0) in 55..60)
        assertTrue(prefs.getFloat("metValueSum", 0f) > 2f)
    }

    /**
     * Reads the elapsed-time label after 3 s, destroys the activity, and expects the label to stay
     * the same through 3 more virtual seconds.
     */
    @Test
    fun leftSessionStopsItsDurationTicker() {
        // Once the session screen is destroyed, its elapsed-time label stops.
        val controller = Robolectric.buildActivity(ExerciseActivity::class.java, sessionIntent()).setup()
        mainLooper.idleFor(Duration.ofSeconds(3))
        val shown = text(controller.get(), R.id.tvDuration)
        controller.pause().stop().destroy()
        mainLooper.idleFor(Duration.ofSeconds(3))
        assertEquals(shown, text(controller.get(), R.id.tvDuration))
    }

    /**
     * The stored record "Easy start plus" contains the finishing pack's name "Easy start". After
     * the finish screen runs, both records must be present, with the existing record first and the
     * new one appended.
     */
    @Test
    fun finishKeepsAnotherPacksRecord() {
        // A pack whose name only contains this pack's name keeps its finished day.
        prefs.edit().putString("finishedData", """[{"finishCatName":"Easy start plus","finishDay":1}]""")
            .putInt("dateClicked", 2).commit()
        val finishIntent = Intent(app, ExerciseFinishActivity::class.java).putExtra("pack_name", "Easy start")
        Robolectric.buildActivity(ExerciseFinishActivity::class.java, finishIntent).setup()
        val records = JSONArray(prefs.getString("finishedData", ""))
        assertEquals(listOf("Easy start plus", "Easy start"),
            (0 until records.length()).map { records.getJSONObject(it).getString("finishCatName") })
    }
}
