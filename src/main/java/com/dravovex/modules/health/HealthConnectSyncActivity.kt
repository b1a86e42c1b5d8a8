/*
 * Copies daily step totals from Health Connect into the local Room table and the step service
 * prefs. onCreate gates on API level, and initHealthConnect probes the SDK status, setting the
 * client and the sync button state. A sync click checks login, the stored SDK status, the client
 * and then the granted permissions. It either calls startSync directly or launches the permission
 * request, whose callback calls startSync. startSync runs syncDailySteps over a window of up to 30
 * days, merges today's Room row into the service prefs and shows a completion popup.
 * lastSdkStatus, healthConnectClient, lastCheckedDays and syncJob carry state between these steps
 * and the lifecycle callbacks.
 */
package com.dravovex.modules.health

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.lifecycle.lifecycleScope
import com.google.firebase.auth.FirebaseAuth
import com.dravovex.R
import com.dravovex.app.BasicApp
import com.dravovex.models.DailyStepEntity
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HealthConnectSyncActivity : AppCompatActivity() {

    /* ---------------- CONSTANTS ---------------- */

    companion object {
        private const val TAG = "HealthConnectSync"
        /**
         * Used for the SDK status check, the Play Store links and the launch-intent fallback in
         * openHealthConnectPermissionUi.
         */
        private const val HEALTH_CONNECT_PACKAGE = "com.google.android.apps.healthdata"
        /**
         * Checked in both onCreate and onResume, so nothing touches Health Connect below API 28.
         */
        private const val MIN_API_FOR_HEALTH_CONNECT = 28

        /**
         * Sent only on Android 14 and later, with this app's package as an extra.
         */
        private const val ACTION_MANAGE_HEALTH_PERMISSIONS =
            "android.health.connect.action.MANAGE_HEALTH_PERMISSIONS"
        /**
         * Used below Android 14 for the permission screen and always by
         * openHealthConnectSettingsOrStore.
         */
        private const val ACTION_HEALTH_CONNECT_SETTINGS =
            "androidx.health.ACTION_HEALTH_CONNECT_SETTINGS"

        /**
         * These prefs supply the goal only when syncDailySteps creates a new Room row; an existing
         * row keeps its own goal.
         */
        private const val PREFS_NAME = "pedometer_prefs"
        private const val KEY_DAILY_GOAL = "dailyStepsGoal"
        private const val DEFAULT_GOAL = 6000

        /**
         * The window includes today, so the earliest day read is today minus 29, which gives 30
         * days in all.
         */
        private const val DEFAULT_LOOKBACK_DAYS = 30L
    }

    /* ---------------- UI ---------------- */

    private lateinit var btnSync: Button
    private lateinit var btnBack: View
    private lateinit var txtStatus: TextView

    /**
     * Kept so a new popup or onDestroy can dismiss the one already shown.
     */
    private var syncCompleteDialog: AlertDialog? = null
    /**
     * onResume reads isActive to skip re-initialising while a sync is still running.
     */
    private var syncJob: Job? = null

    /**
     * Pads the root view by the system bar insets, because onCreate makes the window draw behind
     * them.
     */
    private fun applyEdgeToEdgeInsets() {
        val root = findViewById<View>(R.id.rootLayout)
        // The original padding is captured once, so each inset dispatch adds insets to it rather
        // than to already padded values; with 16 top padding and a 24 status bar, top stays 40 on
        // every pass instead of growing to 64.
        val initialPaddingLeft = root.paddingLeft
        val initialPaddingTop = root.paddingTop
        val initialPaddingRight = root.paddingRight
        val initialPaddingBottom = root.paddingBottom

        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                initialPaddingLeft + systemBars.left,
                initialPaddingTop + systemBars.top,
                initialPaddingRight + systemBars.right,
                initialPaddingBottom + systemBars.bottom
            )
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
        // Requests a dispatch so the listener runs even when insets were delivered before it was
        // attached.
        ViewCompat.requestApplyInsets(root)
    }
    /* ---------------- HEALTH CONNECT ---------------- */

    private var healthConnectClient: HealthConnectClient? = null
    /**
     * Null until initHealthConnect first runs; the click handler compares it to route the
     * update-required and unavailable cases before using the client.
     */
    private var lastSdkStatus: Int? = null

    /**
     * Written by syncDailySteps on the IO dispatcher and read by startSync after that call
     * returns, so the popup shows the window size of the current sync.
     */
    private var lastCheckedDays: Int = 0

    /**
     * Only the steps read permission is required; the click handler and the result callback both
     * demand the whole set with containsAll.
     */
    val permissions: Set<String> =
        setOf(
            HealthPermission.getReadPermission(StepsRecord::class)
        )

    /**
     * The Health Connect contract takes the requested permission set and returns the set actually
     * granted.
     */
    private val requestPermissionContract: ActivityResultContract<Set<String>, Set<String>> =
        PermissionController.createRequestPermissionResultContract()

    /**
     * Registered in a property initializer, so registration happens at construction, before the
     * activity is started, as the Activity Result API requires.
     */
    val requestPermissionsLauncher: ActivityResultLauncher<Set<String>> =
        registerForActivityResult(requestPermissionContract) { granted ->
            Log.d(TAG, "HC permission result: granted=$granted required=$permissions")
            // A full grant goes straight to syncing without a second click.
            if (granted.containsAll(permissions)) {
                startSync()
            } else {
                updateStatus(getString(R.string.hc_status_permissions_not_granted))
                Toast.makeText(
                    this,
                    getString(R.string.hc_toast_allow_steps_permission),
                    Toast.LENGTH_LONG
                ).show()

                // Permissions were denied: send the user to the Health Connect permissions screen.
                openHealthConnectPermissionUi()
            }
        }

    /* ============================================================= */
    /* PREFS */
    /* ============================================================= */

    private fun getGoalFromPrefs(): Int =
        getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getInt(KEY_DAILY_GOAL, DEFAULT_GOAL)

    /* ============================================================= */
    /* SDK + CLIENT */
    /* ============================================================= */

    private fun initHealthConnect() {
        // Any exception from the status check is caught below, so a failed probe never crashes
        // onCreate or onResume.
        try {
            val sdkStatus = HealthConnectClient.getSdkStatus(
                this,
                HEALTH_CONNECT_PACKAGE
            )
            // Stored for the click handler, which routes on it without probing again.
            lastSdkStatus = sdkStatus
            Log.d(TAG, "HC sdkStatus=$sdkStatus")

            // The when has no else branch, so any other status value leaves the client and the
            // button as they were.
            when (sdkStatus) {
                HealthConnectClient.SDK_AVAILABLE -> {
                    healthConnectClient = HealthConnectClient.getOrCreate(this)
                    btnSync.isEnabled = true
                    updateStatus(getString(R.string.hc_status_ready_to_sync))
                }
                // The button stays enabled so a click can open Health Connect settings or its
                // store listing.
                HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> {
                    healthConnectClient = null
                    btnSync.isEnabled = true
                    updateStatus(getString(R.string.hc_status_needs_install_update))
                }
                // Disabling the button here is the only case where the click handler cannot run
                // after a successful probe.
                HealthConnectClient.SDK_UNAVAILABLE -> {
                    healthConnectClient = null
                    btnSync.isEnabled = false
                    updateStatus(getString(R.string.hc_toast_hc_unavailable_device))
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "initHealthConnect failed", e)
            healthConnectClient = null
            btnSync.isEnabled = true
            updateStatus(getString(R.string.hc_status_health_connect_check_failed))
        }
    }

    /* ============================================================= */
    /* NAVIGATION HELPERS */
    /* ============================================================= */

    private fun openHealthConnectInPlayStore() {
        // The market scheme opens the store app; when no app handles it, startActivity throws and
        // the web listing is opened instead.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$HEALTH_CONNECT_PACKAGE")
                )
            )
        } catch (e: Exception) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$HEALTH_CONNECT_PACKAGE")
                )
            )
        }
    }

    /**
     * Open the screen where user can allow permissions for THIS app.
     * On Android 14+ this uses ACTION_MANAGE_HEALTH_PERMISSIONS for this package.
     */
    private fun openHealthConnectPermissionUi() {
        try {
            // Android 14 and later get the per-app permission screen; older versions fall back to
            // the Health Connect settings action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val intent = Intent(ACTION_MANAGE_HEALTH_PERMISSIONS).apply {
                    putExtra(Intent.EXTRA_PACKAGE_NAME, packageName)
                }
                startActivity(intent)
            } else {
                // Older versions: open Health Connect settings
                startActivity(Intent(ACTION_HEALTH_CONNECT_SETTINGS))
            }
        } catch (e: Exception) {
            // If neither intent resolves, the Health Connect app is launched when installed;
            // otherwise nothing opens and only the status text and toast remain.
            Log.w(TAG, "openHealthConnectPermissionUi failed", e)
            // last fallback: open Health Connect app if available
            val launch = packageManager.getLaunchIntentForPackage(HEALTH_CONNECT_PACKAGE)
            if (launch != null) startActivity(launch)
        }
    }

    /**
     * Opens Health Connect settings; if that cannot be opened, opens the Play Store listing.
     */
    private fun openHealthConnectSettingsOrStore() {
        // Reached only when the last probe reported that a provider update is required.
        try {
            startActivity(Intent(ACTION_HEALTH_CONNECT_SETTINGS))
        } catch (e: Exception) {
            Log.w(TAG, "HC settings intent failed, opening store", e)
            openHealthConnectInPlayStore()
        }
    }

    /* ============================================================= */
    /* READ */
    /* ============================================================= */

    private suspend fun readAggregatedStepsForDay(
        client: HealthConnectClient,
        start: Instant,
        end: Instant
    ): Long {
        // A read error is logged and rethrown, so startSync reports the sync as failed instead of
        // counting that day as zero steps.
        return try {
            // One aggregate request per day returns a single step total for the half-open range
            // from start to end.
            val response = client.aggregate(
                AggregateRequest(
                    metrics = setOf(StepsRecord.COUNT_TOTAL),
                    timeRangeFilter = TimeRangeFilter.between(start, end)
                )
            )
            // The metric is absent when the range has no step data, which is read as zero steps.
            response[StepsRecord.COUNT_TOTAL] ?: 0L
        } catch (e: Exception) {
            Log.e(TAG, "Aggregate read failed", e)
            throw e
        }
    }

    private fun showSyncCompletePopup(updatedDays: Int, checkedDays: Int) {
        // Skipped when the activity is going away, since showing a dialog then would attach it to
        // a dead window.
        if (isFinishing || isDestroyed) return

        // Dismisses any earlier popup, so repeated syncs never stack dialogs.
        syncCompleteDialog?.dismiss()
        syncCompleteDialog = null

        val view = layoutInflater.inflate(R.layout.popup_hc_sync_complete, null)

        val tvLine1 = view.findViewById<TextView>(R.id.tvLine1)

        val tvChecked = view.findViewById<TextView>(R.id.tvCheckedValue)
        val tvUpdated = view.findViewById<TextView>(R.id.tvUpdatedValue)

        val btnClose = view.findViewById<AppCompatButton>(R.id.btnClose)




        // Zero updated days gives the up-to-date title; for example, 6 checked days and 2 updated
        // days give the sync-done title with 6 and 2 in the value fields.
        tvLine1.text = if (updatedDays == 0)
            getString(R.string.hc_popup_up_to_date)
        else
            getString(R.string.hc_popup_sync_done)
        tvChecked.text = checkedDays.toString()
        tvUpdated.text = updatedDays.toString()

        // Not cancelable by back or an outside touch, so the Close button is the only way out, and
        // it also finishes the activity.
        val dialog = AlertDialog.Builder(this)
            .setView(view)
            .setCancelable(false)
            .create()

        dialog.setCanceledOnTouchOutside(false)

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        btnClose.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        syncCompleteDialog = dialog
        dialog.show()
    }

    private fun showSyncCompletePopupOld(updatedDays: Int) {
        if (isFinishing || isDestroyed) return

        syncCompleteDialog?.dismiss()
        syncCompleteDialog = null

        val view = layoutInflater.inflate(R.layout.popup_hc_sync_complete, null)

        val tvLine2 = view.findViewById<TextView>(R.id.tvLine2)
        val btnClose = view.findViewById<AppCompatButton>(R.id.btnClose)

        // The label and the count are joined into a single line of text, for example the label
        // followed by " 3".
        tvLine2.text = getString(R.string.hc_popup_updated_days) + " $updatedDays"

        val dialog = AlertDialog.Builder(this)
            .setView(view)
            .setCancelable(false)
            .create()

        dialog.setCanceledOnTouchOutside(false)

        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        btnClose.setOnClickListener {
            dialog.dismiss()
            // Close the current activity and return to previous screen
            finish()
        }

        syncCompleteDialog = dialog
        dialog.show()

    }



    /* ============================================================= */
    /* SYNC */
    /* ============================================================= */

    fun startSync() {

        // Runs on lifecycleScope's main dispatcher, so UI updates here are safe and the job is
        // cancelled when the activity is destroyed.
        syncJob = lifecycleScope.launch {
            // The button is disabled for the whole run and re-enabled in finally, whether the sync
            // succeeds or fails.
            btnSync.isEnabled = false
            updateStatus(getString(R.string.hc_status_syncing))

            try {
                // Throws if the client is null, the user is signed out or any daily read fails;
                // all of these land in the catch below.
                val updatedDays = syncDailySteps()

                // Bring the step service prefs in line with the updated Room data
                syncServicePrefsFromRoomForToday()

                updateStatus(
                    getString(R.string.hc_status_sync_complete) +
                            " " + getString(R.string.hc_toast_updated_days_label) + " $updatedDays"
                )

                // lastCheckedDays was set inside syncDailySteps, so it matches this run.
                showSyncCompletePopup(updatedDays, lastCheckedDays)



            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "Sync failed", e)
                updateStatus(getString(R.string.hc_status_sync_failed))
                Toast.makeText(
                    this@HealthConnectSyncActivity,
                    getString(R.string.hc_toast_sync_failed),
                    Toast.LENGTH_LONG
                ).show()
            } finally {
                btnSync.isEnabled = true
            }
        }
    }

    private suspend fun syncDailySteps(): Int = withContext(Dispatchers.IO) {

        // The click handler has already checked for a client, but the check repeats here because
        // the field can be reset by a later initHealthConnect.
        val client = healthConnectClient ?: throw IllegalStateException("HealthConnectClient is null")

        val user = FirebaseAuth.getInstance().currentUser
            ?: throw IllegalStateException("User not logged in")

        // Without a creation timestamp the account counts as created now, so only today is read.
        val creationDateMillis = user.metadata?.creationTimestamp ?: System.currentTimeMillis()
        val zone = ZoneId.systemDefault()

        val userCreationDate = Instant.ofEpochMilli(creationDateMillis).atZone(zone).toLocalDate()
        val todayDate = LocalDate.now(zone)

        // Don't read HC before this date
        val earliestAllowed = todayDate.minusDays((DEFAULT_LOOKBACK_DAYS - 1))
        // The start is the later of account creation and the 30-day limit: an account created 5
        // days ago starts on its creation day and checks 6 days, while one created 100 days ago
        // starts at today minus 29.
        val startDate = if (userCreationDate.isBefore(earliestAllowed)) earliestAllowed else userCreationDate

        // Both ends are inclusive, hence the plus one.
        lastCheckedDays = (ChronoUnit.DAYS.between(startDate, todayDate) + 1).toInt()

        val dao = BasicApp.appDb.dailyStepDao()
        val dateFormatter = DateTimeFormatter.ISO_LOCAL_DATE

        var updatedCount = 0
        var date = startDate

        // The loop includes today, so the count of days read equals lastCheckedDays.
        while (!date.isAfter(todayDate)) {

            // Day bounds come from local midnights, so a daylight saving day spans 23 or 25 hours
            // rather than a fixed 24.
            val start = date.atStartOfDay(zone).toInstant()
            val end = date.plusDays(1).atStartOfDay(zone).toInstant()
            val hcSteps = readAggregatedStepsForDay(client, start, end)

            // The ISO yyyy-MM-dd string is the key the Room rows and the service prefs share.
            val dateKey = date.format(dateFormatter)

            // Zero-step days are skipped and never overwrite or create a local row.
            if (hcSteps > 0) {

                val local = dao.getByDate(dateKey)
                val localSteps = local?.steps ?: 0L

                // Local counts are only ever raised: with local 4000 and Health Connect 5200 the
                // row is upserted and counted, while 3000 or an equal 4000 leaves it untouched.
                if (hcSteps > localSteps) {
                    // goalReached is recomputed from the kept or default goal; with goal 6000,
                    // 5200 steps give false.
                    val goal = local?.goal ?: getGoalFromPrefs()

                    // copy keeps distance, calories and duration from the local row. A new row gets
                    // zeros for those, because Health Connect supplies only the step count here.
                    val updated = local?.copy(
                        steps = hcSteps,
                        goal = goal,
                        goalReached = hcSteps >= goal
                    ) ?: DailyStepEntity(
                        date = dateKey,
                        steps = hcSteps,
                        goal = goal,
                        goalReached = hcSteps >= goal,
                        distanceMeters = 0.0,
                        calories = 0.0,
                        durationMillis = 0L
                    )

                    dao.upsert(updated)
                    updatedCount++

                    Log.d(TAG, "Updated $dateKey: HC=$hcSteps local=$localSteps")
                }
            }

            date = date.plusDays(1)
        }

        // This is the number of rows written, not the number of days with data.
        updatedCount
    }

    /**
     * After syncing Health Connect into Room, updates today's values in the step service
     * prefs (step_service_prefs) so they are not behind the Room row.
     */
    private suspend fun syncServicePrefsFromRoomForToday() = withContext(Dispatchers.IO) {
        // Today's key is recomputed here, in the same zone and format as syncDailySteps.
        val todayKey = LocalDate.now(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_LOCAL_DATE)

        // Read today's row from Room
        val dao = BasicApp.appDb.dailyStepDao()
        // Without a Room row for today the service prefs stay as they are.
        val row = dao.getByDate(todayKey) ?: return@withContext

        val svcSp = applicationContext.getSharedPreferences("step_service_prefs", Context.MODE_PRIVATE)

        // Keep the larger of the stored and Room values; totals stored under another day's key
        // are not today's and count as zero.
        val sameDay = svcSp.getString("date_key", null) == todayKey
        val currentSvcSteps = if (sameDay) svcSp.getLong("today_steps", 0L) else 0L
        val currentSvcDuration = if (sameDay) svcSp.getLong("today_duration", 0L) else 0L

        // Taking the maximum means a service total ahead of Room is kept; for example, a service
        // value of 7000 and a Room value of 5200 stay at 7000.
        val newSteps = maxOf(currentSvcSteps, row.steps)
        val newDuration = maxOf(currentSvcDuration, row.durationMillis)

        // All five keys go out in one edit; apply persists them asynchronously.
        svcSp.edit()
            .putString("date_key", todayKey)
            .putLong("today_steps", newSteps)
            .putLong("today_duration", newDuration)
            .putFloat("last_sensor_value", Float.NaN)
            .putLong("last_step_ts", 0L)
            .apply()
    }

    /**
     * Sets a view directly, so callers stay on the main thread: lifecycle callbacks, click
     * handlers, the result callback and main-dispatcher coroutines.
     */
    fun updateStatus(msg: String) {
        txtStatus.text = msg
    }

    /* ============================================================= */
    /* ACTIVITY */
    /* ============================================================= */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window draws behind the system bars; applyEdgeToEdgeInsets then adds padding to
        // compensate.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        setContentView(R.layout.activity_health_connect_sync)

        btnSync = findViewById(R.id.btnSyncFromHealthConnect)
        btnBack = findViewById(R.id.btnBack)
        txtStatus = findViewById(R.id.txtStatus)
        // Must follow setContentView, since it looks up rootLayout.
        applyEdgeToEdgeInsets()
        btnBack.setOnClickListener { finish() }
        // Below API 28 the sync handler is never installed, so the (disabled) sync button does
        // nothing.
        if (Build.VERSION.SDK_INT < MIN_API_FOR_HEALTH_CONNECT) {
            btnSync.isEnabled = false
            updateStatus(getString(R.string.hc_status_requires_android_version))
            return
        }

        // Runs after the views are bound, because it sets the button state and the status text.
        initHealthConnect()

        // The checks run in order: login, update required, unavailable, missing client, then
        // permissions; each failing check returns before any Health Connect call.
        btnSync.setOnClickListener {

            if (FirebaseAuth.getInstance().currentUser == null) {
                Toast.makeText(this, getString(R.string.hc_toast_login_required), Toast.LENGTH_LONG).show()
                updateStatus(getString(R.string.hc_status_user_not_logged_in))
                return@setOnClickListener
            }

            // If HC needs update/not installed -> open Health Connect (or store)
            if (lastSdkStatus == HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED) {
                openHealthConnectSettingsOrStore()
                return@setOnClickListener
            }

            // If HC unavailable on device -> explain
            if (lastSdkStatus == HealthConnectClient.SDK_UNAVAILABLE) {
                Toast.makeText(this, getString(R.string.hc_toast_hc_unavailable_device), Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            // Copied to a local value so the coroutine below uses a non-null client even if the
            // field changes meanwhile.
            val client = healthConnectClient
            if (client == null) {
                Toast.makeText(this, getString(R.string.hc_toast_hc_not_available), Toast.LENGTH_LONG)
                    .show()
                updateStatus(getString(R.string.hc_status_hc_not_available))
                // A fresh probe, so the next click may find a client.
                initHealthConnect() // re-check
                return@setOnClickListener
            }

            // getGrantedPermissions suspends, so the check runs in a coroutine; startSync launches
            // its own job from inside it.
            lifecycleScope.launch {
                try {
                    val granted = client.permissionController.getGrantedPermissions()
                    Log.d(TAG, "Granted HC permissions: $granted")

                    if (granted.containsAll(permissions)) {
                        startSync()
                    } else {
                        // The result arrives in requestPermissionsLauncher's callback, which
                        // starts the sync or opens the permission screen.
                        requestPermissionsLauncher.launch(permissions)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Permission check failed", e)
                    updateStatus(getString(R.string.hc_status_permission_check_error))
                    Toast.makeText(
                        this@HealthConnectSyncActivity,
                        getString(R.string.hc_toast_permission_check_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onDestroy() {
        // Dismissing here keeps the popup from outliving the activity's window.
        syncCompleteDialog?.dismiss()
        syncCompleteDialog = null
        super.onDestroy()
    }


    /**
     * Runs after onCreate on first start too, so the status is probed twice then; it also
     * re-probes after the user returns from settings, the store or the permission screen.
     */
    override fun onResume() {
        super.onResume()
        // Not while a sync runs, which would re-enable its button and overwrite its status.
        if (Build.VERSION.SDK_INT >= MIN_API_FOR_HEALTH_CONNECT && syncJob?.isActive != true) {
            initHealthConnect()
        }
    }
}
