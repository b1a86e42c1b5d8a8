/*
 * Backs up the locally stored daily step rows and workout rows to a remote HTTP endpoint as one
 * JSON document, and restores such a document into the Room tables, keyed by the signed-in
 * Firebase user's email and the app's package name. For a backup, the code reads both DAOs on the
 * IO dispatcher and maps the rows into the nested payload classes. It then checks whether the
 * server already holds a non-empty backup, asks before overwriting, and posts the Gson JSON. For a
 * restore, it fetches the document and shows its counts and date ranges in a confirm dialog that
 * keeps the raw JSON. On confirm, it upserts the steps, inserts workouts that the duplicate check
 * does not match, and rewrites today's values in the step service's preferences. Every action runs
 * in a lifecycleScope coroutine wrapped by setLoading, and successful backup and restore times go
 * to a private preferences file that feeds the two labels.
 */
package com.dravovex.modules.health

import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.dravovex.R
import com.dravovex.app.BasicApp
import com.dravovex.models.DailyStepEntity
import com.dravovex.models.WorkoutReport
import java.nio.charset.StandardCharsets
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Backup and restore both need a signed-in Firebase user with a non-blank email. Without one, each
 * action shows a toast and returns before any coroutine or network call starts.
 */
class CloudBackupActivity : AppCompatActivity() {

    private lateinit var btnBack: View
    private lateinit var progress: ProgressBar

    private lateinit var btnBackupNow: Button
    private lateinit var btnFetch: Button
    private lateinit var txtLastCloudBackup: TextView
    private lateinit var txtLastCloudRestore: TextView

    private lateinit var txtLocalSummary: TextView
    private lateinit var txtStatus: TextView

    /**
     * postBackup and getBackup share this one client per activity instance. Both use the blocking
     * execute, so they must run off the main thread. Every caller here does so through
     * Dispatchers.IO.
     */
    private val httpClient = OkHttpClient()
    /**
     * Gson writes and reads the payload classes by their Kotlin field names, since none carry
     * serialized-name annotations. Renaming a field changes the JSON key, and old backups then
     * stop mapping onto it.
     */
    internal val gson = Gson()

    /**
     * Holds the one result popup that is currently open, so that showDonePopup and onDestroy can
     * dismiss it.
     */
    private var doneDialog: androidx.appcompat.app.AlertDialog? = null

    companion object {
        private const val TAG = "CloudBackup"

        /**
         * Target of postBackup's POST. The body itself carries userId and metaData.packageName,
         * which getBackup later sends back as query parameters.
         */
        private const val BACKUP_URL =
            "https://backup.example/walking-app-backup-system/api/backup.php"

        /**
         * getBackup appends the URL-encoded email and packageName to this as query parameters.
         */
        private const val GET_BACKUP_BASE_URL =
            "https://backup.example/walking-app-backup-system/api/get_backup.php"

        /**
         * Produces the yyyy-MM-dd text used for today's-date fallbacks and for the workout dates
         * that computeWorkoutRange compares.
         */
        private val ISO_DATE: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

        // Earliest date, so every stored step day is loaded
        private const val STEPS_ALL_FROM_DATE = "1970-01-01"

        /**
         * Both keys store epoch milliseconds. An absent key reads as 0, and
         * renderLastBackupRestorePills takes 0 to mean the event never happened.
         */
        private const val PREFS_CLOUD = "cloud_backup_prefs"
        private const val KEY_LAST_BACKUP_AT = "last_cloud_backup_at"
        private const val KEY_LAST_RESTORE_AT = "last_cloud_restore_at"
    }

    // ---------------------- Data model ----------------------

    data class BackupPayload(
        val schemaVersion: Int,
        val userId: String,
        val timezone: String,
        val metaData: MetaData,
        val data: BackupData
    )

    /**
     * Device and app details stamped at backup time. Restore reads only backupCreatedAt, and only
     * to show it in the confirm dialog.
     */
    data class MetaData(
        val backupCreatedAt: String,
        val packageName: String,
        val appVersionName: String,
        val appVersionCode: Int,
        val os: String,
        val osVersion: String,
        val manufacturer: String,
        val model: String
    )

    /**
     * Steps and workouts travel together. When both record lists are empty, serverBackupExists and
     * checkBackupThenConfirmRestore both treat it as no backup.
     */
    data class BackupData(
        val steps: StepsBlock,
        val workouts: WorkoutsBlock
    )

    data class StepsBlock(
        val range: DateRange,
        val records: List<StepRecord>
    )

    data class WorkoutsBlock(
        val range: DateRange,
        val records: List<WorkoutRecord>
    )

    /**
     * When built here, both ends are yyyy-MM-dd strings. Restore only displays them; it never uses
     * them to filter records.
     */
    data class DateRange(val fromDate: String, val toDate: String)

    /**
     * Copies DailyStepEntity field for field, plus updatedAt. buildPayloadAll sets updatedAt to
     * the backup time rather than to any stored value, and restore ignores it.
     */
    data class StepRecord(
        val date: String,
        val steps: Long,
        val goal: Int,
        val goalReached: Boolean,
        val distanceMeters: Double,
        val calories: Double,
        val durationMillis: Long,
        val updatedAt: String
    )

    /**
     * Carries the stored text fields (distance, caloriesBurned, duration) alongside numeric copies
     * parsed from them. Restore reads only day, timestamp, planName, code and the three text
     * fields; it ignores workoutId, the numeric copies and updatedAt.
     */
    data class WorkoutRecord(
        val workoutId: String,
        val day: String,
        val timestamp: String,
        val planName: String,
        val code: String,
        val distance: String,
        val caloriesBurned: String,
        val duration: String,
        val distanceMeters: Double,
        val calories: Double,
        val durationMillis: Long,
        val updatedAt: String
    )

    // ---------------------- UI lifecycle ----------------------

    override fun attachBaseContext(newBase: android.content.Context) {
        // The base context is wrapped with the language from app preferences before super is
        // called, so resources this activity loads resolve in that language.
        val ctx = com.dravovex.view.onboarding.language.ContextUtils.updateLocale(
            newBase,
            BasicApp.appPref.getDefaultLanguage()
        )
        super.attachBaseContext(ctx)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val langCode = BasicApp.appPref.getDefaultLanguage()
        val updatedContext = com.dravovex.view.onboarding.language.ContextUtils.updateLocale(this, langCode)

        // Lets content draw under the system bars. applyEdgeToEdgeInsets then pads the root so the
        // controls stay clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        setContentView(R.layout.activity_cloud_backup)

        btnBack = findViewById(R.id.btnBack)
        progress = findViewById(R.id.progressBackup)

        btnBackupNow = findViewById(R.id.btnBackupNow)
        btnFetch = findViewById(R.id.btnFetchBackup)
        txtLastCloudBackup = findViewById(R.id.txtLastCloudBackup)
        txtLastCloudRestore = findViewById(R.id.txtLastCloudRestore)

        txtLocalSummary = findViewById(R.id.txtLocalSummary)
        txtStatus = findViewById(R.id.txtStatus)

        applyEdgeToEdgeInsets()

        txtStatus.visibility = View.GONE
        txtLocalSummary.visibility = View.GONE

        // Runs on every creation, including after a configuration change, so the labels always
        // reflect the stored times.
        renderLastBackupRestorePills()

        btnBack.setOnClickListener { finish() }
        // Both buttons start work that setLoading disables them for, which stops a second tap from
        // launching a parallel backup or fetch.
        btnBackupNow.setOnClickListener { startBackupAll() }
        btnFetch.setOnClickListener { checkBackupThenConfirmRestore() }
    }

    override fun onDestroy() {
        // Closes any result popup still open together with the activity.
        doneDialog?.dismiss()
        doneDialog = null
        super.onDestroy()
    }

    private fun applyEdgeToEdgeInsets() {
        val root = findViewById<View>(R.id.rootLayout)

        // The layout's padding is read once, outside the listener, so every inset pass adds the
        // bar sizes to the original values instead of stacking. Example: top padding 16 and a
        // status bar of 24 give 40 on each pass, not 40 and then 64.
        val left = root.paddingLeft
        val top = root.paddingTop
        val right = root.paddingRight
        val bottom = root.paddingBottom

        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val sb = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(left + sb.left, top + sb.top, right + sb.right, bottom + sb.bottom)
            // Returning the insets unchanged passes them on to child views.
            insets
        }

        // Requests a new dispatch so the listener runs even if insets were delivered before it was
        // attached.
        ViewCompat.requestApplyInsets(root)
    }

    // ---------------------- Payload builder ----------------------

    internal fun buildPayloadAll(email: String): BackupPayload {
        // This single instant is used three ways: as backupCreatedAt, as every step record's
        // updatedAt, and as the fallback for blank workout timestamps.
        val nowIso = Instant.now().toString()

        val steps = loadAllSteps()
        val workouts = loadAllWorkouts()

        // The range ends are the first and last step rows in the order the DAO returns them. With
        // no rows, both ends become today's date.
        val stepsFrom = steps.firstOrNull()?.date ?: LocalDate.now().format(ISO_DATE)
        val stepsTo = steps.lastOrNull()?.date ?: LocalDate.now().format(ISO_DATE)

        // Derive range from workout days if possible; fallback to today.
        val workoutRange = computeWorkoutRange(workouts)
        // computeWorkoutRange joins the earliest and latest dates with " → ", and these two lines
        // split them apart again. A null range means no workout had a usable date, so both ends
        // become today.
        val wFrom = workoutRange?.substringBefore(" → ") ?: LocalDate.now().format(ISO_DATE)
        val wTo = workoutRange?.substringAfter(" → ") ?: LocalDate.now().format(ISO_DATE)

        val pkgName = packageName
        // When package info is missing, the version fields become "unknown" and -1 instead of the
        // backup failing.
        val pi = getPackageInfoSafe()
        val versionName = pi?.versionName ?: "unknown"
        val versionCode = pi?.let { getVersionCodeCompat(it) } ?: -1

        val metaData = MetaData(
            backupCreatedAt = nowIso,
            packageName = pkgName,
            appVersionName = versionName,
            appVersionCode = versionCode,
            os = "Android",
            osVersion = Build.VERSION.RELEASE ?: "unknown",
            manufacturer = Build.MANUFACTURER ?: "unknown",
            model = Build.MODEL ?: "unknown"
        )

        val stepsBlock = StepsBlock(
            range = DateRange(fromDate = stepsFrom, toDate = stepsTo),
            records = steps.map { e ->
                StepRecord(
                    date = e.date,
                    steps = e.steps,
                    goal = e.goal,
                    goalReached = e.goalReached,
                    distanceMeters = e.distanceMeters,
                    calories = e.calories,
                    durationMillis = e.durationMillis,
                    updatedAt = nowIso
                )
            }
        )

        val workoutRecords = workouts.map { w ->
            val dayIso = w.day?.take(10).orEmpty().ifBlank { wFrom } // normalize day if possible
            // A blank timestamp becomes the backup time. Such a workout therefore gets a different
            // timestamp, and so a different workoutId, on every backup.
            val ts = w.timestamp?.takeIf { it.isNotBlank() } ?: nowIso

            WorkoutRecord(
                workoutId = stableWorkoutId(w, dayIso, ts),
                day = dayIso,
                timestamp = ts,
                planName = w.planName ?: "",
                code = w.code ?: "",
                distance = w.distance ?: "",
                caloriesBurned = w.caloriesBurned ?: "",
                duration = w.duration ?: "",
                distanceMeters = w.distance?.toDoubleOrNull()?.times(1000.0) ?: 0.0,
                calories = w.caloriesBurned?.toDoubleOrNull() ?: 0.0,
                durationMillis = parseHhMmSsToMillis(w.duration ?: ""),
                updatedAt = ts
            )
        }

        val workoutsBlock = WorkoutsBlock(
            range = DateRange(fromDate = wFrom, toDate = wTo),
            records = workoutRecords
        )

        return BackupPayload(
            schemaVersion = 1,
            userId = email,
            timezone = ZoneId.systemDefault().id,
            metaData = metaData,
            data = BackupData(steps = stepsBlock, workouts = workoutsBlock)
        )
    }

    private fun loadAllSteps(): List<DailyStepEntity> {
        // Passing the earliest date loads every stored day. The result keeps the DAO's order,
        // which buildPayloadAll relies on for the steps range ends.
        return BasicApp.appDb.dailyStepDao().getSinceDate(STEPS_ALL_FROM_DATE)
    }

    private fun loadAllWorkouts(): List<WorkoutReport> {
        return BasicApp.appDb.workoutRepoDao().getWorkoutReportAll()
    }

    /**
     * Returns "first → last" over every workout date that can be found, or null when none can.
     */
    private fun computeWorkoutRange(workouts: List<WorkoutReport>): String? {
        // Prefer the first 10 chars of w.day; fallback to the local date of an ISO w.timestamp
        val isoDates = workouts.mapNotNull { w ->
            val dayTrim = w.day?.trim().orEmpty()
            when {
                // Any trimmed day of at least 10 characters contributes its first 10 characters,
                // whatever they contain.
                dayTrim.length >= 10 -> dayTrim.take(10)
                else -> {
                    w.timestamp?.takeIf { it.isNotBlank() }?.let {
                        try {
                            // The timestamp must be an ISO-8601 instant that Instant.parse
                            // accepts. Anything else throws, and that workout is left out of the
                            // range rather than failing the backup.
                            Instant.parse(it).atZone(ZoneId.systemDefault()).toLocalDate().format(ISO_DATE)
                        } catch (_: Exception) {
                            null
                        }
                    }
                }
            }
        }.sorted()

        // String sorting equals date order for yyyy-MM-dd values. Dates sorting as A ≤ B ≤ C give
        // "A → C", and a single date gives "A → A".
        return if (isoDates.isEmpty()) null else "${isoDates.first()} → ${isoDates.last()}"
    }

    // Name-based UUID built from the workout's identifying fields
    private fun stableWorkoutId(wr: WorkoutReport, day: String, ts: String): String {
        // Fields are joined with "|", with nulls as empty strings, and hashed into a name-based
        // UUID. Identical inputs always yield the same id across backups, while any change in tId,
        // day, timestamp, planName, code or duration yields a new one.
        val base = (wr.tId?.toString() ?: "") + "|" + day + "|" + ts + "|" + (wr.planName ?: "") + "|" + (wr.code ?: "") + "|" + (wr.duration ?: "")
        return UUID.nameUUIDFromBytes(base.toByteArray(StandardCharsets.UTF_8)).toString()
    }

    private fun parseHhMmSsToMillis(s: String): Long {
        // Only text with exactly three colon-separated whole numbers is accepted. "01:02:03" gives
        // (3600 + 120 + 3) × 1000 = 3,723,000 ms, while "62:03", "" or "1:2:x" give 0.
        val parts = s.split(":")
        if (parts.size != 3) return 0L
        val h = parts[0].toLongOrNull() ?: return 0L
        val m = parts[1].toLongOrNull() ?: return 0L
        val sec = parts[2].toLongOrNull() ?: return 0L
        return ((h * 3600) + (m * 60) + sec) * 1000L
    }

    // ---------------------- Network calls ----------------------

    internal fun postBackup(jsonBody: String): String {
        // Sends the JSON with a UTF-8 JSON media type, and returns the response text or throws on
        // a non-2xx status.
        val mediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = jsonBody.toRequestBody(mediaType)

        val request = Request.Builder()
            .url(BACKUP_URL)
            .post(requestBody)
            .addHeader("Content-Type", "application/json")
            .build()

        // use closes the response on every path. The body is read before the status check so that
        // an error message can include it.
        httpClient.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                // The message begins "HTTP <code>:" with at most 300 body characters.
                // isBackupNotFoundError matches this form for a 404.
                throw IllegalStateException("HTTP ${response.code}: ${body.take(300)}")
            }
            // A success with a blank body still returns non-empty text.
            return body.ifBlank { "Uploaded (empty response)" }
        }
    }

    internal fun getBackup(email: String, packageName: String): String {
        // Both values are URL-encoded, so characters such as "+" or "@" in the email reach the
        // server intact.
        val url = "$GET_BACKUP_BASE_URL?email=${java.net.URLEncoder.encode(email, StandardCharsets.UTF_8.toString())}" +
                "&packageName=${java.net.URLEncoder.encode(packageName, StandardCharsets.UTF_8.toString())}"
        val request = Request.Builder()
            .url(url)
            .get()
            .build()

        httpClient.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                throw IllegalStateException("HTTP ${response.code}: ${body.take(300)}")
            }
            // A successful response is returned even when empty or plain text. Callers decide
            // whether it holds a backup by checking for a leading "{".
            return body
        }
    }

    // ---------------------- Backup actions ----------------------

    internal fun startBackupAll() {
        // Reads the current Firebase user each time, so signing out between taps is noticed.
        val user = FirebaseAuth.getInstance().currentUser
        val email = user?.email
        if (email.isNullOrBlank()) {
            Toast.makeText(this, getString(R.string.cloud_backup_login_required), Toast.LENGTH_LONG).show()
            return
        }

        // The coroutine is tied to the activity's lifecycle and is cancelled if the activity is
        // destroyed mid-operation.
        lifecycleScope.launch {
            setLoading(true)
            try {
                // 1) Build backup payload (local-only)
                val payload = withContext(Dispatchers.IO) { buildPayloadAll(email) }

                // 2) Skip uploading ONLY if local is truly empty
                val totalSteps = payload.data.steps.records.sumOf { it.steps }
                val totalWorkouts = payload.data.workouts.records.size

                if (totalSteps == 0L && totalWorkouts == 0) {
                    showDonePopup(
                        title = getString(R.string.cloud_popup_no_data_title),
                        line1 = getString(R.string.cloud_popup_no_data_message)
                    )
                    return@launch
                }

                // 3) Check if server already has backup for this email+package
                val hasServerBackup = withContext(Dispatchers.IO) { serverBackupExists(email) }

                // 4) Confirm overwrite ONLY when a previous backup exists
                if (hasServerBackup) {
                    // Loading is cleared so the dialog can be used. The outer coroutine ends at
                    // the return below, and its finally only clears loading again.
                    setLoading(false)
                    showBackupOverwriteConfirmDialogCustom(
                        onConfirm = {
                            // Use the same payload you already built (no need to rebuild)
                            lifecycleScope.launch {
                                setLoading(true)
                                try {
                                    // Serializes the payload built before the prompt, so data
                                    // changed while the dialog was open is not included.
                                    val raw = withContext(Dispatchers.IO) { gson.toJson(payload) }
                                    withContext(Dispatchers.IO) { postBackup(raw) }
                                    saveLastBackupNow()

                                    showDonePopup(
                                        title = getString(R.string.cloud_popup_backup_complete_title),
                                        line1 = getString(R.string.cloud_popup_steps_count_label) + " " + payload.data.steps.records.size,
                                        line2 = getString(R.string.cloud_popup_workouts_count_label) + " " + payload.data.workouts.records.size
                                    )
                                } catch (e: Exception) {
                                    android.util.Log.e(TAG, "Backup failed", e)
                                    Toast.makeText(
                                        applicationContext,
                                        getString(R.string.cloud_backup_failed),
                                        Toast.LENGTH_LONG
                                    ).show()
                                } finally {
                                    setLoading(false)
                                }
                            }
                        }
                    )
                    return@launch
                }

                // 5) No previous backup -> upload directly
                val rawJson = gson.toJson(payload)
                withContext(Dispatchers.IO) { postBackup(rawJson) }
                // Runs only after postBackup returns without throwing, so the label never shows a
                // failed upload.
                saveLastBackupNow()

                showDonePopup(
                    title = getString(R.string.cloud_popup_backup_complete_title),
                    line1 = getString(R.string.cloud_popup_steps_count_label) + " " + payload.data.steps.records.size,
                    line2 = getString(R.string.cloud_popup_workouts_count_label) + " " + payload.data.workouts.records.size
                )

            } catch (e: Exception) {
                // Any failure, from the DAO, the server check or the upload, ends here as one
                // generic toast, and the details go only to the log.
                android.util.Log.e(TAG, "Backup failed", e)
                Toast.makeText(applicationContext, getString(R.string.cloud_backup_failed), Toast.LENGTH_LONG).show()
            } finally {
                setLoading(false)
            }
        }
    }


    /**
     * Has no finally block, so every exit path clears loading itself before showing a dialog or
     * toast.
     */
    private fun checkBackupThenConfirmRestore() {
        val user = FirebaseAuth.getInstance().currentUser
        val email = user?.email

        if (email.isNullOrBlank()) {
            Toast.makeText(this, getString(R.string.cloud_backup_login_required), Toast.LENGTH_LONG).show()
            return
        }

        lifecycleScope.launch {
            setLoading(true)
            try {
                // Trimming lets a body with leading whitespace still pass the "{" check below.
                val raw = withContext(Dispatchers.IO) { getBackup(email, packageName) }.trim()

                // If backend sends errors as plain text (with 200), treat as "no backup"
                if (!raw.startsWith("{")) {
                    setLoading(false)
                    showNoBackupDialog()
                    return@launch
                }

                // Invalid JSON gets its own message
                val payload = try {
                    // A body that starts with "{" but is not valid JSON gets its own message,
                    // separate from a fetch failure.
                    gson.fromJson(raw, BackupPayload::class.java)
                } catch (e: Exception) {
                    android.util.Log.e(TAG, "Invalid backup JSON", e)
                    setLoading(false)
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.cloud_invalid_backup_data),
                        Toast.LENGTH_LONG
                    ).show()
                    return@launch
                }

                // Gson does not enforce Kotlin non-null types, so a JSON body missing data or
                // either block still parses. Reading the counts then throws, and the outer catch
                // reports it as a fetch failure.
                val stepsCount = payload.data.steps.records.size
                val workoutsCount = payload.data.workouts.records.size

                // No data at all -> inform
                val nothingToRestore = (stepsCount == 0 && workoutsCount == 0)
                // Loading is cleared before either dialog so its buttons respond.
                setLoading(false)

                if (nothingToRestore) {
                    showNoBackupDialog()
                    return@launch
                }

                // Readable creation time, or the raw value
                val createdAtPretty = formatIsoInstant(payload.metaData.backupCreatedAt)
                    ?: payload.metaData.backupCreatedAt

                // Data ranges from payload
                val stepsFrom = payload.data.steps.range.fromDate
                val stepsTo = payload.data.steps.range.toDate

                val workoutsFrom = payload.data.workouts.range.fromDate
                val workoutsTo = payload.data.workouts.range.toDate

                // Show confirm dialog with REAL fetched count + range
                showRestoreConfirmDialogCustom(
                    createdAt = createdAtPretty,
                    stepsCount = stepsCount,
                    workoutsCount = workoutsCount,
                    stepsFrom = stepsFrom,
                    stepsTo = stepsTo,
                    workoutsFrom = workoutsFrom,
                    workoutsTo = workoutsTo,
                    rawBackupJson = raw
                )

            } catch (e: Exception) {
                android.util.Log.e(TAG, "Fetch failed", e)
                setLoading(false)

                // A 404, or a message containing "Backup not found", shows the same dialog as an
                // empty backup. Every other error, including timeouts, shows the fetch-failed
                // toast.
                if (isBackupNotFoundError(e)) {
                    showNoBackupDialog()
                } else {
                    Toast.makeText(applicationContext, getString(R.string.cloud_fetch_failed), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    // ---------------------- Restore (writes into Room) ----------------------

    private fun performRestoreFromJson(rawJson: String) {
        lifecycleScope.launch {
            setLoading(true)
            try {
                // Parses and writes on the IO dispatcher. The raw text is parsed again here
                // instead of reusing the payload checked before the dialog.
                val result = restoreBackupJsonToRoom(rawJson)

                // Keep service prefs consistent for today's date key if present
                syncServicePrefsFromRoomForToday()
                // The restore time is saved only when every write succeeded. A failure partway
                // leaves the earlier rows written and the label unchanged.
                saveLastRestoreNow()

                // The popup shows the steps written and the workouts newly inserted. Skipped
                // workouts appear nowhere in it.
                showDonePopup(
                    title = getString(R.string.cloud_popup_restore_complete_title),
                    line1 = getString(R.string.cloud_popup_steps_count_label) + " " + result.stepsUpserted,
                    line2 = getString(R.string.cloud_popup_workouts_count_label) + " " + result.workoutsInserted
                )

            } catch (e: Exception) {
                android.util.Log.e(TAG, "Restore failed", e)
                Toast.makeText(applicationContext, getString(R.string.cloud_restore_failed), Toast.LENGTH_LONG).show()
            } finally {
                setLoading(false)
            }
        }
    }


    /**
     * workoutsSkipped counts backup workouts that the duplicate check matched and therefore did
     * not insert.
     */
    data class RestoreResult(
        val stepsUpserted: Int,
        val workoutsInserted: Int,
        val workoutsSkipped: Int
    )

    private suspend fun restoreBackupJsonToRoom(rawJson: String): RestoreResult =
        withContext(Dispatchers.IO) {
            /**
             * Everything from parsing through the last insert runs on the IO dispatcher, so
             * callers may invoke this from the main thread.
             */
            val payload = gson.fromJson(rawJson, BackupPayload::class.java)

            val dailyDao = BasicApp.appDb.dailyStepDao()
            val workoutDao = BasicApp.appDb.workoutRepoDao()

            var stepsUpserted = 0
            var workoutsInserted = 0
            var workoutsSkipped = 0

            // 1) Restore Steps (upsert)
            payload.data.steps.records.forEach { r ->
                val entity = DailyStepEntity(
                    date = r.date,
                    steps = r.steps,
                    goal = r.goal,
                    goalReached = r.goalReached,
                    distanceMeters = r.distanceMeters,
                    calories = r.calories,
                    durationMillis = r.durationMillis
                )
                // Every step record goes to the DAO's upsert and is counted, so stepsUpserted
                // always equals the number of step records in the backup.
                dailyDao.upsert(entity)
                stepsUpserted++
            }

            // 2) Restore Workouts (INSERT_IF_NOT_EXISTS without workoutId)
            payload.data.workouts.records.forEach { wr ->
                // Keep only the first 10 chars of the trimmed day
                val dayIso = wr.day.trim().take(10)

                val entity = WorkoutReport(
                    tId = null,                       // let Room autogenerate
                    day = dayIso,
                    distance = wr.distance,
                    caloriesBurned = wr.caloriesBurned,
                    duration = wr.duration,
                    code = wr.code,
                    timestamp = wr.timestamp,
                    planName = wr.planName
                )

                // Only day, caloriesBurned, duration and planName go to the duplicate check, so
                // timestamp, code and distance cannot affect whether a record is skipped.
                val exists = workoutDao.existsSimilar(
                    day = entity.day,
                    caloriesBurned = entity.caloriesBurned,
                    duration = entity.duration,
                    planName = entity.planName
                )

                if (exists) {
                    workoutsSkipped++
                } else {
                    workoutDao.insertWorkoutReport(entity)
                    workoutsInserted++
                }
            }

            RestoreResult(stepsUpserted, workoutsInserted, workoutsSkipped)
        }

    private suspend fun syncServicePrefsFromRoomForToday() {
        // LocalDate.toString gives the same yyyy-MM-dd form that ISO_DATE produces.
        val todayKey = LocalDate.now(ZoneId.systemDefault()).toString() // yyyy-MM-dd
        val today = withContext(Dispatchers.IO) {
            // When there is no step row for today, the step service's preferences are left
            // untouched.
            BasicApp.appDb.dailyStepDao().getByDate(todayKey)
        } ?: return

        // Step service's prefs
        val sp = applicationContext.getSharedPreferences("step_service_prefs", MODE_PRIVATE)

        // apply writes asynchronously, so the restore popup can appear before the values reach
        // disk.
        sp.edit()
            .putString("date_key", todayKey)
            .putLong("today_steps", today.steps)
            .putLong("today_duration", today.durationMillis)
            // reset the stored sensor baseline
            .putFloat("last_sensor_value", Float.NaN)
            .putLong("last_step_ts", 0L)
            .apply()
    }

    // ---------------------- Server check helpers ----------------------

    internal fun isBackupNotFoundError(e: Throwable): Boolean {
        // Works on the message text alone. It matches the "HTTP 404" prefix built by getBackup and
        // postBackup, or a "Backup not found" phrase anywhere in the message, in any letter case.
        val msg = e.message.orEmpty()
        return msg.contains("HTTP 404", ignoreCase = true) ||
                msg.contains("Backup not found", ignoreCase = true)
    }

    /**
     * Makes a blocking request, so it must run off the main thread. It returns true for a JSON
     * backup with any records, and false for non-JSON, empty records or not-found errors. Any
     * other exception, such as a timeout or malformed JSON, also yields true, so the overwrite
     * prompt appears whenever the server state cannot be read.
     */
    internal fun serverBackupExists(email: String): Boolean {
        return try {
            val raw = getBackup(email, packageName).trim()

            // A non-JSON response means no backup exists
            if (!raw.startsWith("{")) return false

            val payload = gson.fromJson(raw, BackupPayload::class.java)
            payload.data.steps.records.isNotEmpty() || payload.data.workouts.records.isNotEmpty()
        } catch (e: Exception) {
            !isBackupNotFoundError(e)
        }
    }

    // ---------------------- Popups ----------------------

    private fun showBackupOverwriteConfirmDialogCustom(
        onConfirm: () -> Unit
    ) {
        // Skips the dialog when the activity is going away, because showing it then would fail.
        if (isFinishing || isDestroyed) return

        val dialogView = layoutInflater.inflate(R.layout.dialog_backup_overwrite_confirm, null)

        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        // The overwrite confirm button also uses the btnRestore id in its layout.
        val btnRestore = dialogView.findViewById<Button>(R.id.btnRestore)

        // Back presses and outside touches cannot close it, so only Cancel or confirm can.
        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(false)
            .create()

        dialog.setCanceledOnTouchOutside(false)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        btnCancel.setOnClickListener { dialog.dismiss() }
        btnRestore.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }

        dialog.show()
    }

    private fun showRestoreConfirmDialogCustom(
        createdAt: String,
        stepsCount: Int,
        workoutsCount: Int,
        stepsFrom: String,
        stepsTo: String,
        workoutsFrom: String,
        workoutsTo: String,
        rawBackupJson: String
    ) {
        // The dialog is skipped once the activity is finishing.
        if (isFinishing) return

        val view = layoutInflater.inflate(R.layout.dialog_restore_confirm, null)

        val txtCreatedAt = view.findViewById<TextView>(R.id.txtCreatedAt)
        val txtStepsCount = view.findViewById<TextView>(R.id.txtStepsCount)
        val txtStepsRange = view.findViewById<TextView>(R.id.txtStepsRange)
        val txtWorkoutsCount = view.findViewById<TextView>(R.id.txtWorkoutsCount)
        val txtWorkoutsRange = view.findViewById<TextView>(R.id.txtWorkoutsRange)
        val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        val btnRestore = view.findViewById<Button>(R.id.btnRestore)

        // Use string resource for "to" (translatable)
        val toText = getString(R.string.cloud_backup_to)

        txtCreatedAt.text =
            getString(R.string.cloud_restore_created_label) + " " + createdAt

        txtStepsCount.text =
            getString(R.string.cloud_restore_records_label) + " " + stepsCount

        txtStepsRange.text =
            getString(R.string.cloud_restore_range_label) + " " +
                    stepsFrom + " " + toText + " " + stepsTo

        txtWorkoutsCount.text =
            getString(R.string.cloud_restore_records_label) + " " + workoutsCount

        txtWorkoutsRange.text =
            getString(R.string.cloud_restore_range_label) + " " +
                    workoutsFrom + " " + toText + " " + workoutsTo

        // Unlike the other dialogs, this one stays cancelable: back or an outside touch closes it
        // with no restore.
        val dialog = AlertDialog.Builder(this)
            .setView(view)
            .create()

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        btnCancel.setOnClickListener { dialog.dismiss() }

        btnRestore.setOnClickListener {
            dialog.dismiss()
            // Dismisses the dialog first, then starts the restore with the exact JSON that was
            // previewed.
            performRestoreFromJson(rawBackupJson)
        }

        dialog.show()
    }


    private fun showNoBackupDialog() {
        // finishOnClose is false, so the user stays on the screen and can still run a backup.
        showDonePopup(
            title = getString(R.string.cloud_no_backup_title),
            line1 = getString(R.string.cloud_no_backup_message),
            finishOnClose = false
        )
    }

    private fun formatIsoInstant(iso: String): String? {
        return try {
            // Example output form: "05 Mar 2024, 02:30 PM". It uses 12-hour time with an AM/PM
            // marker in the device locale and the system time zone.
            val fmt = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.getDefault())
            Instant.parse(iso).atZone(ZoneId.systemDefault()).format(fmt)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * By default, closing the popup also finishes the activity. Pass finishOnClose = false to keep
     * the screen open.
     */
    internal fun showDonePopup(
        title: String,
        line1: String,
        line2: String? = null,
        finishOnClose: Boolean = true
    ) {
        // Returns without showing anything once the activity is finishing or destroyed, so a late
        // coroutine result cannot attach a dialog to a dead window.
        if (isFinishing || isDestroyed) return

        // dismiss older popup if any
        doneDialog?.dismiss()
        // Cleared right away so that onDestroy never dismisses a dialog that has already been
        // replaced.
        doneDialog = null

        val view = layoutInflater.inflate(R.layout.popup_cloud_done, null)

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvLine1 = view.findViewById<TextView>(R.id.tvLine1)
        val tvLine2 = view.findViewById<TextView>(R.id.tvLine2)
        val btnClose = view.findViewById<Button>(R.id.btnClose)

        tvTitle.text = title
        tvLine1.text = line1

        // A blank second line is hidden instead of leaving an empty row.
        if (line2.isNullOrBlank()) {
            tvLine2.visibility = View.GONE
        } else {
            tvLine2.visibility = View.VISIBLE
            tvLine2.text = line2
        }

        val dialog = AlertDialog.Builder(this)
            .setView(view)
            .setCancelable(false)
            .create()

        dialog.setCanceledOnTouchOutside(false)

        // Transparent window background
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        btnClose.setOnClickListener {
            dialog.dismiss()
            // The default true closes the activity after backup, restore or no-data results.
            if (finishOnClose) finish()
        }

        // Stored before show so a later popup or onDestroy can dismiss this one.
        doneDialog = dialog
        dialog.show()
    }

    // ---------------------- UI helpers ----------------------

    internal fun setLoading(loading: Boolean) {
        // The buttons stay disabled for as long as loading is shown, which blocks overlapping
        // operations started from this screen.
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        btnBackupNow.isEnabled = !loading
        btnFetch.isEnabled = !loading
    }

    // ---------------------- Last backup / last restore pills ----------------------

    private fun prefs() = getSharedPreferences(PREFS_CLOUD, MODE_PRIVATE)

    private fun formatEpoch(epochMillis: Long): String {
        return try {
            // Uses the same pattern as formatIsoInstant, so both labels and the restore dialog
            // show times in one form.
            val fmt = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.getDefault())
            val inst = Instant.ofEpochMilli(epochMillis)
            inst.atZone(ZoneId.systemDefault()).format(fmt)
        } catch (_: Exception) {
            // Falls back to the raw millisecond number if formatting fails.
            epochMillis.toString()
        }
    }

    private fun renderLastBackupRestorePills() {
        // A value of 0 or less hides the label entirely, rather than showing the 1970 epoch.
        val backupAt = prefs().getLong(KEY_LAST_BACKUP_AT, 0L)
        if (backupAt > 0L) {
            txtLastCloudBackup.text = getString(R.string.cloud_last_backup_label) + " " + formatEpoch(backupAt)
            txtLastCloudBackup.visibility = View.VISIBLE
        } else {
            txtLastCloudBackup.visibility = View.GONE
        }

        val restoreAt = prefs().getLong(KEY_LAST_RESTORE_AT, 0L)
        if (restoreAt > 0L) {
            txtLastCloudRestore.text = getString(R.string.cloud_last_restore_label) + " " + formatEpoch(restoreAt)
            txtLastCloudRestore.visibility = View.VISIBLE
        } else {
            txtLastCloudRestore.visibility = View.GONE
        }
    }

    internal fun saveLastBackupNow() {
        // Uses the device clock at the moment of success, not the payload's backupCreatedAt.
        prefs().edit().putLong(KEY_LAST_BACKUP_AT, System.currentTimeMillis()).apply()
        renderLastBackupRestorePills()
    }

    private fun saveLastRestoreNow() {
        prefs().edit().putLong(KEY_LAST_RESTORE_AT, System.currentTimeMillis()).apply()
        renderLastBackupRestorePills()
    }

    // ---------------------- System info ----------------------

    private fun getPackageInfoSafe(): PackageInfo? {
        return try {
            // Any lookup failure yields null, which buildPayloadAll turns into "unknown" and -1.
            packageManager.getPackageInfo(packageName, 0)
        } catch (_: Exception) {
            null
        }
    }

    @Suppress("DEPRECATION")
    private fun getVersionCodeCompat(pi: PackageInfo): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28, longVersionCode is read and toInt keeps only its low 32 bits. Older
            // versions use the deprecated int field.
            pi.longVersionCode.toInt()
        } else {
            pi.versionCode
        }
    }
    private fun startBackupAll2() {
        // Uploads whatever buildPayloadAll produces, even with no records. It applies neither the
        // empty-data check nor the server-backup prompt.
        val user = FirebaseAuth.getInstance().currentUser
        val email = user?.email
        if (email.isNullOrBlank()) {
            Toast.makeText(this, getString(R.string.cloud_backup_login_required), Toast.LENGTH_LONG).show()
            return
        }

        lifecycleScope.launch {
            setLoading(true)
            try {
                val payload = withContext(Dispatchers.IO) { buildPayloadAll(email) }
                val raw = gson.toJson(payload)
                withContext(Dispatchers.IO) { postBackup(raw) }
                saveLastBackupNow()
                val stepsCount = payload.data.steps.records.size
                val workoutsCount = payload.data.workouts.records.size
                showDonePopup(
                    title = getString(R.string.cloud_popup_backup_complete_title),
                    line1 = getString(R.string.cloud_popup_steps_count_label) + " " + stepsCount,
                    line2 = getString(R.string.cloud_popup_workouts_count_label) + " " + workoutsCount
                )
            } catch (e: Exception) {
                android.util.Log.e(TAG, "Backup failed", e)
                Toast.makeText(applicationContext, getString(R.string.cloud_backup_failed), Toast.LENGTH_LONG).show()
            } finally {
                setLoading(false)
            }
        }
    }


    // ---------------------- Backup without server check ----------------------
    private fun startBackupAll3() {
        // Applies the same empty-data check as startBackupAll, then uploads directly, without
        // calling serverBackupExists or showing the overwrite prompt.
        val user = FirebaseAuth.getInstance().currentUser
        val email = user?.email

        if (email.isNullOrBlank()) {
            Toast.makeText(
                this,
                getString(R.string.cloud_backup_login_required),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        lifecycleScope.launch {
            setLoading(true)
            try {
                // Build payload (local-only)
                val payload = withContext(Dispatchers.IO) {
                    buildPayloadAll(email)
                }

                // Skip upload if local data is empty
                val totalSteps = payload.data.steps.records.sumOf {
                    it.steps
                }
                val totalWorkouts = payload.data.workouts.records.size

                if (totalSteps == 0L && totalWorkouts == 0) {
                    showDonePopup(
                        title = getString(R.string.cloud_popup_no_data_title),
                        line1 = getString(R.string.cloud_popup_no_data_message)
                    )
                    return@launch
                }

                // Upload backup
                val raw = gson.toJson(payload)

                withContext(Dispatchers.IO) {
                    postBackup(raw)
                }

                saveLastBackupNow()

                val stepsCount = payload.data.steps.records.size
                val workoutsCount = payload.data.workouts.records.size

                showDonePopup(
                    title = getString(R.string.cloud_popup_backup_complete_title),
                    line1 = getString(R.string.cloud_popup_steps_count_label) + " " + stepsCount,
                    line2 = getString(R.string.cloud_popup_workouts_count_label) + " " + workoutsCount
                )

            } catch (e: Exception) {
                android.util.Log.e(TAG, "Backup failed", e)
                Toast.makeText(
                    applicationContext,
                    getString(R.string.cloud_backup_failed),
                    Toast.LENGTH_LONG
                ).show()
            } finally {
                setLoading(false)
            }
        }
    }


}
