/*
 * Exercises CloudBackupActivity with Robolectric against the local backup server, which is started
 * once for the class. Each test signs out first, then may sign in through GoogleSignInResult, seed
 * Room rows on a worker thread via io(), click the screen's buttons, and wait in awaitDialog for
 * the matching popup. A backup is verified by reading get_backup.php directly. A restore is
 * verified by reading the tables and the step service preferences back. restartAuth() resets
 * private auth fields by reflection to show what persists across a process restart.
 */
package com.dravovex.modules.health

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.dravovex.AppRunner
import com.dravovex.R
import com.dravovex.activities.GoogleSignInResult
import com.dravovex.app.BasicApp
import com.dravovex.dbroom.DbUtils
import com.dravovex.models.DailyStepEntity
import com.dravovex.models.WorkoutReport
import com.google.firebase.auth.FirebaseAuth
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.LocalDate
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * Cloud backup: with a user, "Backup now" sends today's steps and workouts to the backup
 * server (stand-in), and restore after clearing the tables brings them back (a second restore adds
 * no duplicate workout); without a user both buttons only ask to sign in.
 */
@RunWith(RobolectricTestRunner::class)
class CloudBackupActivityTest {

    companion object {
        /**
         * Runs once for the whole class, not before each test.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() = AppRunner.startServer()
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Runs the block on a new single-thread executor and blocks until it ends. get() rethrows any
     * failure wrapped in an ExecutionException.
     */
    private fun <T> io(block: () -> T): T =
        Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    private fun open(): CloudBackupActivity =
        Robolectric.buildActivity(CloudBackupActivity::class.java).setup().get()

    /** Waits for the dialog that shows [viewId] (and, if given, the title [title]). */
    private fun awaitDialog(viewId: Int, title: String? = null): Dialog {
        var dialog: Dialog? = null
        // The predicate stores a match in dialog and reports whether one was found. The label
        // names what is being awaited.
        GoogleSignInResult.idleUntil("dialog ${title ?: viewId}") {
            // takeIf yields null unless the dialog is showing, contains viewId, and, when a title
            // is given, has that tvTitle text. A stale dialog from an earlier step therefore does
            // not match.
            dialog = ShadowDialog.getLatestDialog()?.takeIf { d ->
                d.isShowing && d.findViewById<View>(viewId) != null &&
                        (title == null || d.findViewById<TextView>(R.id.tvTitle)?.text == title)
            }
            dialog != null
        }
        return dialog!!
    }

    /**
     * The restore flow has three steps: fetch, then press Restore on the preview popup (recognised
     * by txtStepsCount), then wait for the popup titled restore-complete.
     */
    private fun restore(screen: CloudBackupActivity): Dialog {
        screen.findViewById<View>(R.id.btnFetchBackup).performClick()
        awaitDialog(R.id.txtStepsCount).findViewById<View>(R.id.btnRestore).performClick()
        return awaitDialog(R.id.btnClose, app.getString(R.string.cloud_popup_restore_complete_title))
    }

    @Before
    fun signedOut() {
        // Signing out before each test stops a user from an earlier test from carrying over.
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun backupSendsTodayAndRestoreBringsItBack() {
        val email = GoogleSignInResult.uniqueEmail("backup")
        GoogleSignInResult.signIn(email)
        GoogleSignInResult.idle(500) // the new account's local wipe runs first
        // LocalDate.toString() gives the ISO yyyy-MM-dd form, which the rows and the server's
        // "date" field are compared against.
        val today = LocalDate.now().toString()
        io {
            BasicApp.appDb.dailyStepDao().upsert(DailyStepEntity(today, 4321, 6000, false, 3000.0, 150.0, 1_800_000))
            BasicApp.appDb.workoutRepoDao().insertWorkoutReport(
                WorkoutReport(null, today, "1.2", "85.5", "600000", "W1D1", "1714521600000", "Beginner walk"))
        }

        val screen = open()
        screen.findViewById<View>(R.id.btnBackupNow).performClick()
        awaitDialog(R.id.btnClose, app.getString(R.string.cloud_popup_backup_complete_title))

        // The server is queried directly with the URL-encoded email and the package name, the pair
        // the backup is then found under.
        val url = "https://backup.example/walking-app-backup-system/api/get_backup.php?email=" +
                URLEncoder.encode(email, "UTF-8") + "&packageName=" + app.packageName
        val stored = JSONObject((URL(url).openConnection() as HttpURLConnection).inputStream.reader().readText())
        // Only one day was seeded, so the first record must be today's.
        val step = stored.getJSONObject("data").getJSONObject("steps").getJSONArray("records").getJSONObject(0)
        assertEquals(today, step.getString("date"))
        assertEquals(4321L, step.getLong("steps"))
        val workout = stored.getJSONObject("data").getJSONObject("workouts").getJSONArray("records").getJSONObject(0)
        assertEquals("Beginner walk", workout.getString("planName"))

        // Both tables are emptied so that the restore has to recreate every row.
        io { DbUtils(app).clearStepsAndWorkoutsTables() }
        restore(screen)
        assertEquals(4321L, io { BasicApp.appDb.dailyStepDao().getByDate(today) }?.steps)
        assertEquals(listOf("Beginner walk"), io { BasicApp.appDb.workoutRepoDao().getWorkoutReportAll() }.map { it.planName })
        val service = app.getSharedPreferences("step_service_prefs", Context.MODE_PRIVATE)
        // Restore also writes today's total into the step service preferences.
        assertEquals(4321L, service.getLong("today_steps", 0))

        restore(screen)
        // After a second restore there is still one workout, so restoring does not insert
        // duplicates.
        assertEquals(1, io { BasicApp.appDb.workoutRepoDao().getWorkoutReportAll() }.size)
    }

    @Test
    fun noBackupYetThenASecondBackupAsksToReplace() {
        GoogleSignInResult.signIn(GoogleSignInResult.uniqueEmail("replace"))
        GoogleSignInResult.idle(500)
        io { BasicApp.appDb.dailyStepDao().upsert(DailyStepEntity(LocalDate.now().toString(), 100, 6000, false, 70.0, 4.0, 60_000)) }
        val screen = open()

        screen.findViewById<View>(R.id.btnFetchBackup).performClick()
        // With nothing stored yet, fetching shows the no-backup popup.
        awaitDialog(R.id.btnClose, app.getString(R.string.cloud_no_backup_title))

        screen.findViewById<View>(R.id.btnBackupNow).performClick()
        awaitDialog(R.id.btnClose, app.getString(R.string.cloud_popup_backup_complete_title))
        screen.findViewById<View>(R.id.btnBackupNow).performClick()
        // A second backup first asks to replace the stored one. That prompt reuses the btnRestore
        // id for its confirm button.
        awaitDialog(R.id.txtSubtitle).findViewById<View>(R.id.btnRestore).performClick()
        awaitDialog(R.id.btnClose, app.getString(R.string.cloud_popup_backup_complete_title))
    }

    /** The Firebase Auth stand-in as a restarted process finds it: only what the app stored. */
    private fun restartAuth() {
        val auth = FirebaseAuth.getInstance()
        // getDeclaredField throws NoSuchFieldException if the class lacks this field, which fails
        // the test.
        FirebaseAuth::class.java.getDeclaredField("user").apply { isAccessible = true }.set(auth, null)
        FirebaseAuth::class.java.getDeclaredField("restored").apply { isAccessible = true }.setBoolean(auth, false)
    }

    @Test
    fun signInAndSignOutSurviveARestart() {
        val email = GoogleSignInResult.uniqueEmail("restart")
        GoogleSignInResult.signIn(email)
        GoogleSignInResult.idle(500)
        io { BasicApp.appDb.dailyStepDao().upsert(DailyStepEntity(LocalDate.now().toString(), 100, 6000, false, 70.0, 4.0, 60_000)) }
        restartAuth()

        open().findViewById<View>(R.id.btnBackupNow).performClick()
        awaitDialog(R.id.btnClose, app.getString(R.string.cloud_popup_backup_complete_title))
        // After the reset the backup still completes as the same email, so the sign-in was read
        // back from storage.
        assertEquals(email, FirebaseAuth.getInstance().currentUser?.email)

        FirebaseAuth.getInstance().signOut()
        restartAuth()
        // The sign-out also persists: a second reset finds no user.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun withoutUserBackupAndRestoreAskToSignIn() {
        val screen = open()
        val loginRequired = app.getString(R.string.cloud_backup_login_required)

        screen.findViewById<View>(R.id.btnBackupNow).performClick()
        assertEquals(loginRequired, ShadowToast.getTextOfLatestToast())
        // The toast record is reset so the next assertion sees only the second click's toast.
        ShadowToast.reset()
        screen.findViewById<View>(R.id.btnFetchBackup).performClick()
        assertEquals(loginRequired, ShadowToast.getTextOfLatestToast())
        // Idling lets any queued work run, so a late popup would be caught by the next check.
        GoogleSignInResult.idle()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
