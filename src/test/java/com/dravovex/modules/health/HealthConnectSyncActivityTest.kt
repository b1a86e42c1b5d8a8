package com.dravovex.modules.health

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.aggregate.AggregationResult
import androidx.health.connect.client.records.StepsRecord
import com.dravovex.R
import com.dravovex.activities.GoogleSignInResult
import com.dravovex.app.BasicApp
import com.dravovex.models.DailyStepEntity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * Health Connect sync: with no Health Connect on this machine the screen shows its
 * not-available state; the sync itself (steps per day from Health Connect, raising lower local
 * days and never lowering them) runs against a client that answers a fixed step count; the step
 * service's totals left from an earlier day are replaced, not kept under today's date.
 */
@RunWith(RobolectricTestRunner::class)
class HealthConnectSyncActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun <T> io(block: () -> T): T =
        Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    private fun open(): HealthConnectSyncActivity =
        Robolectric.buildActivity(HealthConnectSyncActivity::class.java).setup().get()

    /** A Health Connect client whose step aggregate for any day is [steps]. */
    private fun clientWithSteps(steps: Long): HealthConnectClient =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HealthConnectClient::class.java)) { _, method, _ ->
            if (method.name != "aggregate") throw UnsupportedOperationException(method.name)
            AggregationResult(mapOf(StepsRecord.COUNT_TOTAL.metricKey to steps), emptyMap(), emptySet())
        } as HealthConnectClient

    /** Runs the screen's sync with [client] and returns the popup's (checked, updated) days. */
    private fun sync(screen: HealthConnectSyncActivity, client: HealthConnectClient): Pair<String, String> {
        HealthConnectSyncActivity::class.java.getDeclaredField("healthConnectClient")
            .apply { isAccessible = true }.set(screen, client)
        ShadowDialog.reset()
        screen.startSync()
        GoogleSignInResult.idleUntil("sync popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val popup = ShadowDialog.getLatestDialog()
        val result = popup.findViewById<TextView>(R.id.tvCheckedValue).text.toString() to
                popup.findViewById<TextView>(R.id.tvUpdatedValue).text.toString()
        popup.dismiss()
        return result
    }

    @Before
    fun signedOut() {
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun permissionRationaleIntentsOpenThisScreen() {
        val rationale = Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE")
        val usage = Intent("android.intent.action.VIEW_PERMISSION_USAGE")
            .addCategory("android.intent.category.HEALTH_PERMISSIONS")
        for (intent in listOf(rationale, usage)) {
            val info = app.packageManager.queryIntentActivities(intent.setPackage(app.packageName), 0).single().activityInfo
            assertEquals(HealthConnectSyncActivity::class.java.name, info.targetActivity ?: info.name)
        }
    }

    @Test
    fun showsNotAvailableWithoutHealthConnect() {
        val screen = open()
        assertEquals(app.getString(R.string.hc_toast_hc_unavailable_device),
            screen.findViewById<TextView>(R.id.txtStatus).text.toString())
        assertFalse(screen.findViewById<View>(R.id.btnSyncFromHealthConnect).isEnabled)
        screen.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun syncRaisesLowerDaysAndNeverLowersThem() {
        GoogleSignInResult.signIn(GoogleSignInResult.uniqueEmail("health"))
        GoogleSignInResult.idle(500)
        val today = LocalDate.now().toString()
        val dao = BasicApp.appDb.dailyStepDao()
        val screen = open()

        // No local row: Health Connect's count makes one with the prefs goal (6000 by default).
        assertEquals("1" to "1", sync(screen, clientWithSteps(3000)))
        assertEquals(DailyStepEntity(today, 3000, 6000, false, 0.0, 0.0, 0), io { dao.getByDate(today) })

        // A lower local row is raised and keeps its own distance, calories and duration.
        io { dao.upsert(DailyStepEntity(today, 2000, 5000, false, 1500.0, 90.0, 900_000)) }
        assertEquals("1" to "1", sync(screen, clientWithSteps(7000)))
        assertEquals(DailyStepEntity(today, 7000, 5000, true, 1500.0, 90.0, 900_000), io { dao.getByDate(today) })

        // A lower Health Connect count changes nothing.
        assertEquals("1" to "0", sync(screen, clientWithSteps(500)))
        assertEquals(7000L, io { dao.getByDate(today) }?.steps)
        assertEquals(app.getString(R.string.hc_status_sync_complete) + " " +
                app.getString(R.string.hc_toast_updated_days_label) + " 0",
            screen.findViewById<TextView>(R.id.txtStatus).text.toString())
    }

    @Test
    fun syncDoesNotKeepAnEarlierDaysServiceTotalsForToday() {
        GoogleSignInResult.signIn(GoogleSignInResult.uniqueEmail("health-prefs"))
        GoogleSignInResult.idle(500)
        val service = app.getSharedPreferences("step_service_prefs", Context.MODE_PRIVATE)
        service.edit().putString("date_key", LocalDate.now().minusDays(1).toString())
            .putLong("today_steps", 12000).putLong("today_duration", 5_400_000).commit()

        assertEquals("1" to "1", sync(open(), clientWithSteps(3000)))
        assertEquals(LocalDate.now().toString(), service.getString("date_key", null))
        assertEquals(3000L, service.getLong("today_steps", -1))
        assertEquals(0L, service.getLong("today_duration", -1))
    }
}
