/*
 * Shows today's step count, distance, calories, active time and progress toward a daily goal, plus
 * a seven-day bar grid and its average, all fed by a foreground step service. Once the
 * activity-recognition permission is held, the fragment starts the service and a coroutine that
 * reads the service's SharedPreferences once a second and passes a ServiceDayState to
 * applyServiceState. That method updates the today fields, redraws through updateUiFromState,
 * upserts the day into the Room database, schedules a debounced weekly reload and asks
 * StreakPopupUtil for a popup when the service's streak flag turns true. The goal is kept in this
 * fragment's own preferences and changed through a picker dialog. Much of the animation and streak
 * bookkeeping lives in the companion object, so every instance of the fragment in the process
 * shares it.
 */
package com.dravovex.fragments

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.GridLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dravovex.R
import com.dravovex.activities.HomeActivity
import com.dravovex.activities.StreaksActivity
import com.dravovex.adapters.DayStepsAdapter
import com.dravovex.app.BasicApp
import com.dravovex.databinding.FragmentPedometerBinding
import com.dravovex.dbroom.AppDatabase
import com.dravovex.models.DailyStepEntity
import com.dravovex.service.StepCounterService
import com.dravovex.ui.streak.MilestoneData
import com.dravovex.ui.streak.StreakPopupUtil
import com.dravovex.widget.StepsWidgetProvider
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PedometerFragment : Fragment(R.layout.fragment_pedometer) {

    private lateinit var binding: FragmentPedometerBinding
    /**
     * Lazy, so the preferences are opened on first use; touching this before the fragment is
     * attached throws from requireContext().
     */
    private val prefs: SharedPreferences by lazy {
        requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
    /**
     * Resolved once from the application-wide database held by BasicApp.
     */
    private val db: AppDatabase by lazy {
        BasicApp.appDb
    }

    // State pulled from StepCounterService (using SharedPreferences constants)
    private var todaysSteps: Long = 0L
    /**
     * The service never supplies distance or calories; applyServiceState derives them from steps
     * and duration.
     */
    private var todaysDistanceMeters: Double = 0.0
    private var todaysCalories: Double = 0.0
    private var todaysDurationMillis: Long = 0L

    // Cached date key of current day we are showing ("yyyy-MM-dd")
    private var currentDateKey: String = ""

    /**
     * Replaced by the stored goal in initUi and by updateGoal; it is the threshold for
     * goalReached, the progress ring and its colour.
     */
    private var currentGoal: Int = DEFAULT_GOAL
    /**
     * Handle to the once-a-second polling loop; startObservingServiceState cancels the previous
     * job before storing a new one, so this field never tracks two loops.
     */
    private var stateObserverJob: Job? = null

    companion object {
        private const val TAG = "PedometerFragment"

        /**
         * readTodayFromService compares keys made with this pattern against the date string the
         * service stores, so both sides have to produce the same text for the same day.
         */
        @SuppressLint("ConstantLocale")
        private val DATE_FORMAT_STORAGE = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        /**
         * Fixed English display format; initUi replaces its output straight away with a pattern
         * built for the app's chosen language.
         */
        @SuppressLint("ConstantLocale")
        private val DATE_FORMAT_DISPLAY = SimpleDateFormat("MMMM dd EEEE", Locale.ENGLISH)

        private const val PREFS_NAME = "pedometer_prefs"
        private const val KEY_DAILY_GOAL = "dailyStepsGoal"

        // SharedPreferences of the StepCounterService - must match service constants
        private const val SERVICE_PREFS_NAME = "step_service_prefs"
        private const val KEY_SERVICE_DATE = "date_key"
        private const val KEY_SERVICE_STEPS = "today_steps"
        private const val KEY_SERVICE_DURATION = "today_duration"
        private const val KEY_SERVICE_STREAK_LOGGED = "streak_logged"

        /**
         * Goal used when no goal has been saved yet.
         */
        private const val DEFAULT_GOAL = 6000

        private const val REQUEST_ACTIVITY_RECOGNITION = 1001

        private const val KEY_STREAK_POPUP_DATE = "streak_popup_shown_date"

        /**
         * These values live in the companion, so they outlive a single view and are shared across
         * instances; hasReceivedInitialServiceState, lastKnownStreakLogged and lastDisplayedSteps
         * therefore carry over when the fragment is recreated in the same process.
         */
        private var goalPopupWindow: PopupWindow? = null
        private var streakPopupUtil: StreakPopupUtil? = null
        private var weeklyRefreshJob: Job? = null
        private var lastDisplayedSteps: Long = 0L
        private var stepAnimator: ValueAnimator? = null
        private var hasReceivedInitialServiceState = false
        private val streakHandledDateKey = "streak_log_handled_date"
        private var lastKnownStreakLogged: Boolean = false
        /**
         * StreakPopupUtil reads this through a lambda, so a later change takes effect without
         * rebuilding the helper.
         */
        var isStreakEnabled: Boolean = true
        /**
         * Body figures used by stepsToDistanceMeters and estimateCaloriesFromDuration.
         */
        var USER_HEIGHT_CM = 180f
        var USER_WEIGHT_KG = 74f
        var USER_AGE = 30
    }

    /**
     * Counts the step label up from the last shown value to the new total; cancelling a running
     * animation first fires its onAnimationCancel, which records that animation's own target as
     * displayed.
     */
    private fun animateStepValue(from: Long, to: Long) {
        stepAnimator?.cancel()

        // A drop or no change, such as the count falling to 0 on a new day, is shown at once
        // without animating.
        if (to <= from) {
            lastDisplayedSteps = to
            binding.tvStepsValue.text = to.toString()
            return
        }

        val delta = to - from
        // 35 ms per step, clamped: a jump of 10 steps runs 350 ms, a jump of 2 steps is raised to
        // 250 ms and a jump of 100 steps is capped at 1600 ms.
        val duration = (delta * 35L).coerceIn(250L, 1600L)

        // ValueAnimator.ofInt takes Int, so both totals are narrowed with toInt().
        stepAnimator = ValueAnimator.ofInt(from.toInt(), to.toInt()).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                val v = animator.animatedValue as Int
                binding.tvStepsValue.text = v.toString()
            }
            // Both end and cancel record the target, so the next call starts from the value the
            // label was heading to even when it was interrupted.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    lastDisplayedSteps = to
                }
                override fun onAnimationCancel(animation: Animator) {
                    lastDisplayedSteps = to
                }
            })
        }
        stepAnimator?.start()
    }
    /**
     * One snapshot of what the service has stored for a day, as built by readTodayFromService.
     */
    data class ServiceDayState(
        val dateKey: String,
        val steps: Long,
        val durationMillis: Long,
        val streakLoggedToday: Boolean
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated()")
        binding = FragmentPedometerBinding.bind(view)
        /**
         * Built per view and cleared in onDestroyView, because it holds binding.root and
         * viewLifecycleOwner.
         */
        streakPopupUtil = StreakPopupUtil(
            fragment = this,
            lifecycleOwner = viewLifecycleOwner,
            rootView = binding.root,
            prefs = prefs,
            appPref = BasicApp.appPref,
            isStreakEnabledProvider = { isStreakEnabled },
            onOpenStreaks = {
                startActivity(Intent(requireContext(), StreaksActivity::class.java))
            }
        )

        initUi()
        loadWeeklyAverage()

        // Start Foreground Service + Observer
        checkAndRequestPermission()
    }

    /** Start counting steps after permission is granted OR already granted. */
    private fun checkAndRequestPermission() {
        Log.d(TAG, "checkAndRequestPermission()")

        if (hasActivityRecognitionPermission()) {
            Log.d(TAG, "Permission already granted, starting service + observer")

            // Foreground service ko start karo
            val appCtx = requireContext().applicationContext
            StepCounterService.start(appCtx)

            // Service jo data / streak info de raha hai usko UI me apply karo
            startObservingServiceState()
            return
        }

        // The answer arrives asynchronously in onRequestPermissionsResult under
        // REQUEST_ACTIVITY_RECOGNITION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.d(TAG, "Requesting ACTIVITY_RECOGNITION permission")
            requestPermissions(
                arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                REQUEST_ACTIVITY_RECOGNITION
            )
        } else {
            // Android 9 (P) aur neeche pe runtime permission require nahi, fir bhi service start karo
            val appCtx = requireContext().applicationContext
            StepCounterService.start(appCtx)
            startObservingServiceState()
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_ACTIVITY_RECOGNITION) {
            // An empty result array, which Android delivers when the request is interrupted,
            // counts as a denial.
            val granted =
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            Log.d(TAG, "onRequestPermissionsResult(): granted = $granted")

            if (granted) {
                // yahan start kar do service
                val appCtx = requireContext().applicationContext
                StepCounterService.start(appCtx)
                startObservingServiceState()
            } else {
                Log.e(TAG, "Activity recognition permission denied by user")
                onPermissionDenied()
            }
        }
    }

    /**
     * Chooses between two dialogs. While Android still allows a rationale, the user declined
     * without opting out of further prompts, so the dialog offers to ask again. Otherwise the only
     * route left is the system settings screen.
     */
    private fun onPermissionDenied() {
        Log.d(TAG, "onPermissionDenied()")
        // The result can arrive after the fragment has been detached, when requireContext() would
        // throw.
        if (!isAdded) return
        val canShowRationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            shouldShowRequestPermissionRationale(Manifest.permission.ACTIVITY_RECOGNITION)
        } else {
            false
        }

        // Both dialogs are non-cancelable, so the user has to pick a button. Each negative button
        // zeroes today's counters, redraws the view and stops polling so nothing overwrites the
        // zeros. The settings dialog's cancel also returns to the home fragment through the
        // hosting HomeActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && canShowRationale) {
            val dialog = AlertDialog.Builder(requireContext())
                .setTitle(this.getString(R.string.pedometer_perm_title_required))
                .setMessage(this.getString(R.string.pedometer_perm_msg_required))
                .setPositiveButton(this.getString(R.string.pedometer_perm_action_try_again)) { _, _ ->
                    requestPermissions(
                        arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                        REQUEST_ACTIVITY_RECOGNITION
                    )
                }
                .setNegativeButton(this.getString(R.string.pedometer_perm_action_not_now)) { _, _ ->
                    resetTodayValues()
                    updateUiFromState()
                    stopObservingServiceState()
                }
                .setCancelable(false)
                .create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } else {
            val dialog = AlertDialog.Builder(requireContext())
                .setTitle(this.getString(R.string.pedometer_perm_title_enable))
                .setMessage(this.getString(R.string.pedometer_perm_msg_enable))
                .setPositiveButton(this.getString(R.string.pedometer_perm_action_open_settings)) { _, _ ->
                    openAppSettings()
                }
                .setNegativeButton(this.getString(R.string.pedometer_perm_action_cancel)) { _, _ ->
                    resetTodayValues()
                    updateUiFromState()
                    stopObservingServiceState()
                    (requireContext() as HomeActivity).openHomeFragment()
                }
                .setCancelable(false)
                .create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    /**
     * This also runs after the permission check in onViewCreated, so the service start and the
     * observer are requested again on every resume; startObservingServiceState replaces any
     * existing loop. If the permission was revoked while the fragment was away, polling stops.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume()")

        if (hasActivityRecognitionPermission()) {
            val appCtx = requireContext().applicationContext
            StepCounterService.start(appCtx)
            startObservingServiceState()
        } else {
            stopObservingServiceState()
        }
    }

    /**
     * Polling stops while the fragment is not in the foreground, and the last counters are written
     * so the database matches what was shown.
     */
    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause()")
        stopObservingServiceState()
        persistTodayToDb()
    }

    private fun openAppSettings() {
        val appContext = requireContext()
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", appContext.packageName, null)
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun hasActivityRecognitionPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACTIVITY_RECOGNITION
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true // no runtime permission needed
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Init / storage helpers
    // ---------------------------------------------------------------------------------------------

    private fun initUi() {
        Log.d(TAG, "initUi()")

        // Load goal
        currentGoal = loadGoalFromPrefs()
        binding.tvGoalValue.text = currentGoal.toString()

        // Date text
        binding.tvTodayDate.text = DATE_FORMAT_DISPLAY.format(Date())

        // Date + day ko app ki selected language aur device style ke hisaab se format karo
        val selectedLocale = getAppSelectedLocale(requireContext())
        // getBestDateTimePattern puts the month name, day number and weekday into the usual order
        // and punctuation for the chosen locale.
        val pattern = DateFormat.getBestDateTimePattern(selectedLocale, "MMMMdEEEE")
        val dateFormat = SimpleDateFormat(pattern, selectedLocale)

        binding.tvTodayDate.text = dateFormat.format(Date())

        // Goal picker click
        binding.goalClickArea.setOnClickListener {
            showGoalPickerDialog()
        }
        // The second click area forwards to the first, so both share one handler.
        binding.goalClickArea0.setOnClickListener {
            binding.goalClickArea.callOnClick()
        }
        binding.tvGoalValue.setOnClickListener {
            showGoalPickerDialog()
        }
        binding.tvTitleGoal.setOnClickListener {
            showGoalPickerDialog()
        }
        // Initialize first zeros
        updateUiFromState()
    }

    /**
     * The language comes from a separate preferences file under the key lang, with en as the
     * fallback; the code is passed to Locale unchanged.
     */
    private fun getAppSelectedLocale(context: Context): Locale {
        val prefs = context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
        val langCode = prefs.getString("lang", "en") ?: "en"
        return Locale(langCode)
    }

    private fun loadGoalFromPrefs(): Int {
        val goal = prefs.getInt(KEY_DAILY_GOAL, DEFAULT_GOAL)
        Log.d(TAG, "loadGoalFromPrefs(): $goal")
        return goal
    }

    private fun saveGoalToPrefs(goal: Int) {
        Log.d(TAG, "saveGoalToPrefs(): $goal")
        // apply() writes to disk in the background, but later reads in this process already see
        // the new goal.
        prefs.edit().putInt(KEY_DAILY_GOAL, goal).apply()
    }

    /**
     * Persists today's data into the database for daily progress/streak.
     */
    private fun persistTodayToDb() {
        // Without the activity permission no service state is read, and the zero counters would
        // overwrite the steps already stored for today.
        if (!hasActivityRecognitionPermission()) return
        // currentDateKey stays empty until the first service snapshot, so an early save falls back
        // to today's key.
        if (currentDateKey.isEmpty()) currentDateKey = getTodayKey()

        // goalReached is judged against the goal in force at save time, so a goal change rewrites
        // today's flag on the next save.
        val dto = DailyStepEntity(
            date = currentDateKey,
            steps = todaysSteps,
            goal = currentGoal,
            goalReached = todaysSteps >= currentGoal,
            distanceMeters = todaysDistanceMeters,
            calories = todaysCalories,
            durationMillis = todaysDurationMillis
        )
        Log.d(TAG, "persistTodayToDb(): $dto")
        // This uses the fragment's lifecycleScope rather than the view's, so a save started in
        // onPause is not cancelled when the view is destroyed; failures are only logged.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                db.dailyStepDao().upsert(dto)
            } catch (e: Exception) {
                Log.e(TAG, "Error saving daily steps", e)
            }
        }
    }

    private fun getTodayKey(): String = DATE_FORMAT_STORAGE.format(Date())

    /**
     * Loads the last seven calendar days from the database, fills missing days with zero rows,
     * shows the average and hands the list to the bar grid.
     */
    private fun loadWeeklyAverage() {
        viewLifecycleOwner.lifecycleScope.launch {
            val dao = db.dailyStepDao()

            // Always build 7 calendar days (last 6 previous + today)
            val daysToShow = 7
            val startIndex = daysToShow - 1
            // keys run from oldest to newest: keys[0] is six days ago and keys[6] is today, so
            // keys.first() is the earliest date passed to getSinceDate.
            val keys = (startIndex downTo 0).map { getDateKeyDaysAgo(it) }

            val stored = withContext(Dispatchers.IO) {
                dao.getSinceDate(keys.first())
            }

            // If the DAO returns more than one row for a date, associateBy keeps the last one.
            val map = stored.associateBy { it.date }

            // Days with no stored row become zero-step placeholders that carry the current goal.
            val finalList = keys.map { key ->
                map[key] ?: DailyStepEntity(key, 0L, currentGoal, false, 0.0, 0.0, 0L)
            }

            val totalSteps = finalList.sumOf { it.steps }
            // The divisor is 7 even when some days have no data: 14000 steps across the week gives
            // an average of 2000.
            val avg = totalSteps / daysToShow.toDouble()

            binding.tvDailyAverage.text = avg.roundToInt().toString()

            showRcViewProgress(ArrayList(finalList)) // this list will have 7 items (with zeros filled)
        }
    }


    /**
     * Date key ("yyyy-MM-dd") of the day [daysAgo] days before today.
     */
    private fun getDateKeyDaysAgo(daysAgo: Int): String {
        // Calendar.add on DAY_OF_YEAR rolls across month and year ends, so three days before the
        // 1st lands in the previous month.
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, -daysAgo)
        return DATE_FORMAT_STORAGE.format(cal.time)
    }

    /**
     * Clears today's local counters.
     */
    private fun resetTodayValues() {
        // Only these fields are cleared. lastDisplayedSteps and the service's stored counts are
        // left as they are, and updateUiFromState must run to show the zeros.
        todaysSteps = 0
        todaysDistanceMeters = 0.0
        todaysCalories = 0.0
        todaysDurationMillis = 0L
    }

    // ---------------------------------------------------------------------------------------------
    // Service observer
    // ---------------------------------------------------------------------------------------------

    private fun readTodayFromService(): ServiceDayState {
        // Reads the service's preferences file directly; a missing date key is treated as today.
        val defaultKey = getTodayKey()
        val sp = requireContext().getSharedPreferences(SERVICE_PREFS_NAME, Context.MODE_PRIVATE)

        val dateKey = sp.getString(KEY_SERVICE_DATE, defaultKey) ?: defaultKey

        // If service date is not today, treat as 0 for today
        if (dateKey != defaultKey) {
            // The returned key is today's, so applyServiceState sees a day change and saves the
            // old day's counters under the old key before these zeros replace them.
            return ServiceDayState(
                dateKey = defaultKey,
                steps = 0L,
                durationMillis = 0L,
                streakLoggedToday = false
            )
        }

        val steps = sp.getLong(KEY_SERVICE_STEPS, 0L)
        val durationMillis = sp.getLong(KEY_SERVICE_DURATION, 0L)
        val streakLogged = sp.getBoolean(KEY_SERVICE_STREAK_LOGGED, false)

        return ServiceDayState(
            dateKey = dateKey,
            steps = steps,
            durationMillis = durationMillis,
            streakLoggedToday = streakLogged
        )
    }


    private fun startObservingServiceState() {
        Log.d(TAG, "startObservingServiceState()")

        stateObserverJob?.cancel()
        // Runs in the fragment's lifecycleScope on the main thread, reading preferences and
        // updating views on each tick; a cancel takes effect at delay().
        stateObserverJob = lifecycleScope.launch {
            while (true) {
                val state = readTodayFromService()
                applyServiceState(state)
                delay(1000) // every 1 sec
            }
        }
    }

    private fun stopObservingServiceState() {
        Log.d(TAG, "stopObservingServiceState()")
        stateObserverJob?.cancel()
        stateObserverJob = null
    }

    // ---------------------------------------------------------------------------------------------
    // Goal logic (dialog)
    // ---------------------------------------------------------------------------------------------

    private fun showGoalPickerDialog() {
        Log.d(TAG, "showGoalPickerDialog()")

        // Inflated with a null parent because the AlertDialog provides the container.
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_daily_goal_picker, null)

        val builder = AlertDialog.Builder(requireContext()).setView(dialogView)
        val dialog = builder.create()
        // The window background is made transparent so the layout's own background shape shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Views
        val tvEstimate = dialogView.findViewById<TextView>(R.id.tvGoalEstimate)
        val etCustom = dialogView.findViewById<EditText>(R.id.etCustomGoal)
        val btnSave = dialogView.findViewById<View>(R.id.btnSave)
        val btnCancel = dialogView.findViewById<View>(R.id.btnCancel)
        val grid = dialogView.findViewById<GridLayout>(R.id.gridOptions)

        val numberFormat = NumberFormat.getIntegerInstance()

        // Local selection (most recently chosen by user)
        var userSelectedGoal = currentGoal

        // ----- Selection UI helper (null tag clears the selection) -----
        fun selectOptionByTag(tag: String?) {
            // A null tag never equals child.tag.toString(), because a missing tag becomes the text
            // "null", so passing null marks every option unselected.
            for (i in 0 until grid.childCount) {
                val child = grid.getChildAt(i)
                if (child is TextView) {
                    if (child.tag.toString() == tag) {
                        child.setBackgroundResource(R.drawable.bg_goal_option_selected)
                        child.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    } else {
                        child.setBackgroundResource(R.drawable.bg_goal_option_unselected)
                        child.setTextColor(Color.parseColor("#2D3436"))  // primary_text
                    }
                }
            }
        }

        // ----- Estimates helper -----
        fun updateEstimate(goal: Int) {
            // Rough estimate
            val distanceKm = stepsToDistanceMeters(goal.toLong()) / 1000.0
            // Rough figure at 0.04 kcal per step, separate from the duration-based estimate used
            // for today's calories: a goal of 10000 shows 7.47 km and 400 kcal at the default 180
            // cm height.
            val kcal = goal * 0.04
            tvEstimate.text = String.format(Locale.getDefault(), "\u2248 %.2f km  \ud83d\udd25 %.0f kcal", distanceKm, kcal)
        }

        // Set preset option clicks
        for (i in 0 until grid.childCount) {
            val view = grid.getChildAt(i)
            view.setOnClickListener { v ->
                val goal = v.tag.toString().toInt()
                userSelectedGoal = goal
                etCustom.error = null
                // Focus is cleared before the text is emptied, so afterTextChanged sees no focus
                // and keeps the preset instead of zeroing the selection.
                etCustom.clearFocus()
                etCustom.setText("")
                selectOptionByTag(v.tag.toString())
                updateEstimate(userSelectedGoal)
            }
        }

        // Live validation + highlight for custom input
        etCustom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                etCustom.error = null
            }
            override fun afterTextChanged(s: Editable?) {
                // Non-numeric, zero, negative or out-of-range input gives no valid goal.
                val typed = s?.toString()?.toIntOrNull()
                if (typed != null && typed > 0) {
                    userSelectedGoal = typed
                    selectOptionByTag(null)
                    updateEstimate(userSelectedGoal)
                } else {
                    // Only edits made while the field has focus reset the selection; programmatic
                    // clears leave it alone.
                    if (etCustom.hasFocus()) {
                        // user started typing something invalid
                        userSelectedGoal = 0
                        tvEstimate.text = ""
                    }
                }
            }
        })

        // ----- Prefill -----
        updateEstimate(currentGoal)

        val presetGoals = listOf("3000", "5000", "7000", "10000", "12000", "15000")
        // A goal that matches a preset highlights that option. Any other value goes into the
        // custom field, whose watcher then sets userSelectedGoal and clears the highlights.
        if (presetGoals.contains(currentGoal.toString())) {
            selectOptionByTag(currentGoal.toString())
        } else {
            etCustom.setText(currentGoal.toString())
            selectOptionByTag(null)
        }

        // ----- Save / Cancel -----
        btnCancel.setOnClickListener { dialog.dismiss() }
        btnSave.setOnClickListener {

            // 0 means the user left invalid text in the focused custom field.
            if (userSelectedGoal > 0) {
                updateGoal(userSelectedGoal)
                dialog.dismiss()
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.error_valid_step_goal),
                    Toast.LENGTH_SHORT
                ).show()
                etCustom.error = getString(R.string.required)
            }
        }

        dialog.show()
    }


    /**
     * Applies a new goal everywhere it is used: memory, preferences, the label and ring, today's
     * database row and the home-screen widget.
     */
    private fun updateGoal(goal: Int) {
        Log.d(TAG, "updateGoal(): $goal")
        currentGoal = goal
        saveGoalToPrefs(goal)
        binding.tvGoalValue.text = goal.toString()
        updateUiFromState()
        persistTodayToDb()
        StepsWidgetProvider.saveStepsAndUpdateWidget(
            requireContext().applicationContext,
            todaysSteps,
            currentGoal
        )
    }

    private fun showRcViewProgress(progressList: ArrayList<DailyStepEntity>) {
        try {
            // The tallest day sets the bar scale; an empty list gives 0.
            val maxSteps = progressList.maxOfOrNull { it.steps }?.toInt() ?: 0
            val gridLayoutManager =
                GridLayoutManager(requireContext(), 7, GridLayoutManager.VERTICAL, false)

            // Reversing puts today first and the oldest day last; it changes the list copy that
            // loadWeeklyAverage passed in.
            progressList.reverse()
            binding.rcViewProgress.layoutManager = gridLayoutManager
            // Each refresh sets a new layout manager and a new adapter.
            binding.rcViewProgress.adapter = DayStepsAdapter(progressList, maxSteps)
        } catch (e: Exception) {
            Log.e(TAG, "Error setting up RecyclerView", e)
        }
    }

    // ---------------------------------------------------------------------------------------------
    // UI sync
    // ---------------------------------------------------------------------------------------------

    private fun updateUiFromState() {
        Log.d(
            TAG,
            "updateUiFromState(): steps=$todaysSteps goal=$currentGoal " +
                    "distance=${todaysDistanceMeters}m calories=$todaysCalories duration=${todaysDurationMillis}ms"
        )
        // The animation starts from the value last shown, which can differ from the previous
        // todaysSteps.
        animateStepValue(
            from = lastDisplayedSteps,
            to = todaysSteps
        )

        val roundedCalories = todaysCalories.roundToInt()
        binding.tvDistanceValue.text = formatDistanceKm(todaysDistanceMeters)
        binding.tvCaloriesValue.text = "$roundedCalories kcal"
        binding.tvTimeValue.text = formatDuration(todaysDurationMillis)

        // coerceAtLeast(1) keeps the ring's maximum above zero, and progress is capped at the
        // goal, so 8000 steps against a goal of 6000 shows a full ring.
        val max = currentGoal.coerceAtLeast(1).toFloat()
        binding.progressCarbs.max = max
        binding.progressCarbs.setProgress(todaysSteps.toFloat().coerceAtMost(max))
        val green = Color.parseColor("#69F0AE")
        val blue  = Color.parseColor("#4FC3F7")
        // Reaching the goal exactly switches the ring to green.
        val progressColor = if (todaysSteps < currentGoal) blue else green
        binding.progressCarbs.setProgressColor(progressColor)
    }

    // Goal achieved check (NO streak increment here)
    fun applyServiceState(state: ServiceDayState) {
        // Date change -> reset local state
        if (currentDateKey.isNotEmpty() && currentDateKey != state.dateKey) {
            Log.d(TAG, "Day changed in fragment: $currentDateKey -> ${state.dateKey}")
            // Saves the finished day under the old key with the old counters before anything is
            // replaced; the display baseline and the streak tracking then restart for the new day.
            persistTodayToDb()
            lastDisplayedSteps = 0L
            lastKnownStreakLogged = false // new day
            hasReceivedInitialServiceState = false
        }

        currentDateKey = state.dateKey

        // Distance and calories are derived values, so steps and duration are the only ones
        // compared.
        val stepsChanged = (state.steps != todaysSteps) || (state.durationMillis != todaysDurationMillis)

        // On the first snapshot after startup or a day change, the baseline is the state's own
        // flag. A streak the service logged earlier therefore produces no popup: a first state
        // with the flag true gives previousSnapshot true, and no transition is seen.
        val previousSnapshot =
            if (!hasReceivedInitialServiceState) {
                hasReceivedInitialServiceState = true
                state.streakLoggedToday
            } else lastKnownStreakLogged

        // Sirf steps change par hi return mat karo (warna streak flag jo baad me true hota hai,
        // kabhi detect hi nahi hoga jab steps same reh jayein / service thori der ke baad update kare)
        if (!stepsChanged && state.streakLoggedToday == previousSnapshot) {
            // still keep snapshot in sync (safe)
            lastKnownStreakLogged = state.streakLoggedToday
            return
        }

        // Kept to decide whether the weekly view needs reloading; a change in duration alone does
        // not reload it.
        val previousSteps = todaysSteps

        // update values
        todaysSteps = state.steps
        todaysDurationMillis = state.durationMillis
        todaysDistanceMeters = stepsToDistanceMeters(todaysSteps)
        todaysCalories = estimateCaloriesFromDuration(todaysDurationMillis)

        // update snapshots
        lastKnownStreakLogged = state.streakLoggedToday

        Log.d(
            TAG,
            "applyServiceState(): date=${state.dateKey}, steps=$todaysSteps, " +
                    "duration=$todaysDurationMillis, streakLoggedToday=${state.streakLoggedToday}"
        )

        updateUiFromState()
        // Written on every change, so while the user walks the row is saved about once a second.
        persistTodayToDb()
        if (previousSteps != todaysSteps) scheduleWeeklyRefresh()

        // Agar yahan pe false -> true ho gaya to matlab service ne streak log kar diya,
        // so popup show karo
        if (!previousSnapshot && state.streakLoggedToday) {
            // Fires only on a false-to-true change of the service's flag, and passes the day's key
            // to the helper.
            streakPopupUtil?.handleStreakLogged(state.dateKey)
        }
    }

    /**
     * Same flow as applyServiceState, except that the streak baseline is always the last stored
     * flag with no first-snapshot seeding. A flag that is already true when observation starts
     * therefore counts as a transition.
     */
    fun applyServiceState2(state: ServiceDayState) {
        // Date change -> reset local state
        if (currentDateKey.isNotEmpty() && currentDateKey != state.dateKey) {
            Log.d(TAG, "Day changed in fragment: $currentDateKey -> ${state.dateKey}")
            persistTodayToDb()
            lastDisplayedSteps = 0L
            lastKnownStreakLogged = false // new day, reset streak flag
        }

        currentDateKey = state.dateKey

        if (state.steps != todaysSteps ||
            state.durationMillis != todaysDurationMillis ||
            state.streakLoggedToday != lastKnownStreakLogged   // streak flag bhi trigger banega
        ) {
            val prevSteps = todaysSteps
            val prevStreakLogged = lastKnownStreakLogged

            // update values
            todaysSteps = state.steps
            todaysDurationMillis = state.durationMillis
            todaysDistanceMeters = stepsToDistanceMeters(todaysSteps)
            todaysCalories = estimateCaloriesFromDuration(todaysDurationMillis)

            // update snapshot for next comparison
            lastKnownStreakLogged = state.streakLoggedToday

            Log.d(
                TAG,
                "applyServiceState(): date=${state.dateKey}, steps=$todaysSteps, " +
                        "duration=$todaysDurationMillis, streakLoggedToday=${state.streakLoggedToday}"
            )

            updateUiFromState()
            persistTodayToDb()
            if (prevSteps != todaysSteps) scheduleWeeklyRefresh()

            // Agar yahan pe false -> true ho gaya to matlab service ne streak log kar diya,
            //    so popup show karo
            if (!prevStreakLogged && state.streakLoggedToday) {
                streakPopupUtil?.handleStreakLogged(state.dateKey)
            }
        }
    }

    /**
     * At the default 180 cm height the stride is 74.7 cm, so 1000 steps give 747 m.
     */
    private fun stepsToDistanceMeters(steps: Long): Double {
        // assume 0.415 * height
        val strideCm = USER_HEIGHT_CM * 0.415
        return steps * (strideCm / 100.0)
    }

    private fun formatDistanceKm(meters: Double): String {
        val km = meters / 1000.0
        // Two decimals written in the default locale's number style, so the decimal separator may
        // be a comma.
        return String.format(Locale.getDefault(), "%.2f km", km)
    }

    /**
     * Leftover seconds are dropped and hours are not capped: 3725000 ms gives 1h 2m.
     */
    private fun formatDuration(millis: Long): String {
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        return "${hours}h ${minutes}m"
    }

    private fun estimateCaloriesFromDuration(durationMillis: Long): Double {
        val minutes = durationMillis / 60000.0
        // kcal per minute = MET * 3.5 * weight / 200, with MET 3.5
        val met = 12.25
        // Minutes stay fractional: 30 minutes at the default 74 kg gives 12.25 × 74 × 30 / 200 ≈
        // 136 kcal.
        return met * USER_WEIGHT_KG * minutes / 200.0
    }

    /**
     * Each call cancels the pending reload, so a burst of updates less than 350 ms apart causes
     * one reload after the last of them; the job belongs to the view's lifecycle.
     */
    private fun scheduleWeeklyRefresh() {
        weeklyRefreshJob?.cancel()
        weeklyRefreshJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(350) // debounce frequent updates
            loadWeeklyAverage()
        }
    }

    override fun onDestroyView() {
        // The animator is static and its listeners hold this view's binding.
        stepAnimator?.cancel()
        stepAnimator = null
        // The popup helper holds the view root, so its popups are dismissed and the reference
        // dropped along with the view.
        streakPopupUtil?.dismissAll()
        streakPopupUtil = null
        super.onDestroyView()
    }

    private fun markPopupShownForToday() {
        val todayKey = getTodayKey()
        prefs.edit().putString(KEY_STREAK_POPUP_DATE, todayKey).apply()
    }

    /**
     * These helpers record and compare a date key in this fragment's preferences; a stored key
     * equal to the given one means that day is marked.
     */
    private fun markStreakHandledFor(dateKey: String) {
        prefs.edit().putString(streakHandledDateKey, dateKey).apply()
    }

    private fun isStreakHandledFor(dateKey: String): Boolean {
        return prefs.getString(streakHandledDateKey, null) == dateKey
    }

    /**
     * Parses `streakData` JSON into a MilestoneData if it has a `milestone` object.
     */
    private fun parseMilestoneFromStreakData(streakData: String?): MilestoneData? {
        // Blank input and the literal text null both yield no milestone.
        if (streakData.isNullOrBlank() || streakData == "null") return null
        return try {
            val root = JSONObject(streakData)
            val milestone = root.optJSONObject("milestone") ?: return null

            val name = milestone.optString("name", "").trim()
            val description = milestone.optString("description", "").trim()
            // Zero or negative counts become null instead of a number.
            val streakCount = milestone.optInt("streakCount", 0).takeIf { it > 0 }
            val imageColoredUrl = milestone.optString("imageColoredUrl", "").trim().ifEmpty { null }

            // A milestone needs a name or a description; the image URL is optional, and an empty
            // one becomes null.
            if (name.isEmpty() && description.isEmpty()) null
            else MilestoneData(
                title = name,
                description = description,
                streakCount = streakCount,
                imageUrl = imageColoredUrl
            )
        } catch (e: Exception) {
            // Malformed JSON is treated as having no milestone.
            null
        }
    }
}
