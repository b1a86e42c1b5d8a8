/*
 * Shows the step-counter screen: it starts or stops `StepService` from a stored tracking flag and
 * draws a week of step totals that arrive by broadcast. `onAttach` captures the host as a
 * `WeeklyProgressRequester`, and `onCreate` registers the permission launcher. `onViewCreated`
 * builds `prefs` and `viewModel`, which `mReceiver` later relies on. Each `onResume` registers the
 * receiver and then asks the host for weekly progress, so the reply can be caught. The reply is a
 * JSON array of `WalkSteps`; it yields a stored daily average, goes to the view model and fills a
 * seven-column grid. `onPause` unregisters the receiver, so broadcasts that arrive while the
 * screen is paused are dropped.
 */
package com.sellelor.pedometer.ui.stepcounter

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.hoc081098.viewbindingdelegate.viewBinding
import com.judemanutd.autostarter.AutoStartPermissionHelper
import com.sellelor.pedometer.R
import com.sellelor.pedometer.bridge.MyPedoMInterface
import com.sellelor.pedometer.data.local.prefs.AppPreferences
import com.sellelor.pedometer.databinding.FragmentStepCounter02Binding
import com.sellelor.pedometer.models.WalkSteps
import com.sellelor.pedometer.service.StepService
import com.sellelor.pedometer.ui.adapter.DayStepsAdapter
import com.sellelor.pedometer.utils.ExtensionFunctions
import com.sellelor.pedometer.utils.getFormattedDateForDisplayWithoutToday
import com.sellelor.pedometer.utils.getTodayTimeStamp
import timber.log.Timber
import kotlin.math.roundToInt

class StepCounterFragment : Fragment(R.layout.fragment_step_counter_02) {

    // ── View Binding ────────────────────────────────────────────────────
    private val binding by viewBinding<FragmentStepCounter02Binding>()

    // ── ViewModel ───────────────────────────────────────────────────────
    private lateinit var viewModel: StepCounterViewModel
    private lateinit var viewModelFactory: StepCounterViewModelFactory

    // ── Preferences ─────────────────────────────────────────────────────
    private lateinit var prefs: AppPreferences

    // ── Communication with Activity ─────────────────────────────────────
    private lateinit var progressRequester: WeeklyProgressRequester

    // ── Step Progress from Service ──────────────────────────────────────
    private var isReceiverRegistered = false
    /**
     * The sender must broadcast this exact action string; it is used both in the intent filter and
     * in the dispatch below.
     */
    private val ACTION_UPDATE_WEEKLY_STEPS = "ACTION_UPDATE_WEEKLY_STEPS"

    /**
     * Runs on the main thread and touches the `lateinit` `prefs` and `viewModel`; these are safe
     * to use only because registration happens in `onResume`, after `onViewCreated` has set them.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            Timber.d("Broadcast received: action=${intent?.action}")
            Log.e("askjhdsd", "Broadcast received: action=${intent?.action}")
            if (intent == null) return
            when (intent?.action) {
                "ACTION_UPDATE_STEPS" -> {
                    // The step-update action carries no payload; it only forwards the event to
                    // `MyPedoMInterface.myapp`, and it is silently skipped while that is null.
                    MyPedoMInterface.myapp?.onStepUpdate()
                }
                ACTION_UPDATE_WEEKLY_STEPS -> {
                    Log.e("askjhdsd", "ACTION_UPDATE_WEEKLY_STEPS [here i am]")
                    try {
                        // The `data` extra must hold a JSON array; any other payload throws here.
                        // The catch below then logs it, and the stored average, view model and
                        // grid stay unchanged.
                        val json = JsonParser.parseString(intent.getStringExtra("data")).asJsonArray
                        val dataList = ArrayList<WalkSteps>()
                        json.forEach {
                            // Each array element is mapped to `WalkSteps` separately, so the list
                            // keeps the sender's order.
                            dataList.add(Gson().fromJson(it, WalkSteps::class.java))
                        }

                        // Days with zero steps add nothing to the total and are also left out of
                        // the day count, so the average is per active day, not per calendar day.
                        var totalSteps = 0.0
                        var totalDays = 0
                        dataList.forEach {
                            totalSteps += it.steps.toDouble()
                            if (it.steps != 0) totalDays++
                        }
                        Timber.d("Weekly steps: total=$totalSteps, non-zero days=$totalDays")
                        // Stored with a leading " : " separator. For example, steps 1001, 0 and
                        // 1000 give a total of 2001 over 2 days, which is 1000.5 and rounds to " :
                        // 1001". An empty list, or one with only zeros, stores " : 0", which
                        // avoids dividing by zero.
                        prefs.dailyAverage = " : " + if (totalDays > 0 && totalSteps != 0.0) {
                            "${(totalSteps / totalDays).roundToInt().coerceAtLeast(0)}"
                        } else "0"

                        // The view model receives the list in the order it arrived;
                        // `showRcViewProgress` then reverses this same list object in place.
                        viewModel.processWeeklySteps(dataList)
                        showRcViewProgress(dataList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("askjhdsd", "${e.message}")
                        Timber.e(e, "Error processing weekly steps")
                    }
                }
                else -> {
                    Log.e("askjhdsd", "${intent?.action}")
                    Timber.w("Unknown action: ${intent?.action}")
                }
            }
        }
    }

    // ── Permission & Auto-Start ─────────────────────────────────────────
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Shows the prompt only while `prefs.autoStartDialog` is false. The flag is set only by
     * tapping Enable, and the dialog has no cancel button but can be dismissed with Back.
     * Dismissing it leaves the flag false, so the prompt returns on the next `onViewCreated`.
     */
    private fun checkAutoStart() {
        if (!prefs.autoStartDialog) {
            AlertDialog.Builder(requireContext())
                .setMessage("Enable Autostart")
                .setPositiveButton("Enable") { it, _ ->
                    prefs.autoStartDialog = true
                    try {
                        // The helper opens the device's autostart settings as a new task, and only
                        // when it reports that such a screen exists; any exception is logged and
                        // the dialog is still dismissed.
                        if (AutoStartPermissionHelper.getInstance().isAutoStartPermissionAvailable(
                                requireContext(), true)) {
                            AutoStartPermissionHelper.getInstance().getAutoStartPermission(requireContext(), newTask = true)
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "Error enabling autostart")
                    }
                    it.dismiss()
                }
                .show()
        }
    }

    /**
     * Needs the fragment to be attached, because it uses `requireActivity` and may show dialogs.
     * An already-granted permission ends the check. On API levels below Q the method only logs.
     */
    private fun checkPermission() {
        if (!isAdded || activity == null) {
            Timber.e("Fragment not attached, skipping permission check")
            return
        }

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED) {
            Timber.d("ACTIVITY_RECOGNITION permission already granted")
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.ACTIVITY_RECOGNITION
            )
            // The rationale flag is true after an earlier plain denial, so the user sees an
            // explanation before the system prompt. Cancel here requests nothing.
            if (shouldShowRationale) {
                AlertDialog.Builder(requireContext())
                    .setMessage("This app requires activity recognition permission to track steps.")
                    .setPositiveButton("Grant") { _, _ ->
                        Timber.d("Launching permission request for ACTIVITY_RECOGNITION")
                        requestPermissionLauncher.launch(Manifest.permission.ACTIVITY_RECOGNITION)
                    }
                    .setNegativeButton("Cancel", null)
                    .show()
            } else {
                Timber.d("Launching permission request for ACTIVITY_RECOGNITION")
                // Covers both the first request and a permanent denial. The launcher's callback in
                // `onCreate` tells these two apart after the result comes back.
                requestPermissionLauncher.launch(Manifest.permission.ACTIVITY_RECOGNITION)
            }
        } else {
            Timber.d("ACTIVITY_RECOGNITION permission not required for this API level")
        }
    }

    private fun enableAutoStart() {
        try {
            val intent = Intent()
            val manufacturer = Build.MANUFACTURER
            when {
                "xiaomi".equals(manufacturer, ignoreCase = true) -> {
                    intent.component = ComponentName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"
                    )
                }

                "oppo".equals(manufacturer, ignoreCase = true) -> {
                    intent.component = ComponentName(
                        "com.coloros.safecenter",
                        "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                    )
                }

                "realme".equals(manufacturer, ignoreCase = true) -> {
                    intent.component = ComponentName(
                        "com.coloros.safecenter",
                        "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                    )
                }

                "vivo".equals(manufacturer, ignoreCase = true) -> {
                    intent.component = ComponentName(
                        "com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                    )
                }

                "Letv".equals(manufacturer, ignoreCase = true) -> {
                    intent.component = ComponentName(
                        "com.letv.android.letvsafe",
                        "com.letv.android.letvsafe.AutobootManageActivity"
                    )
                }

                "Honor".equals(manufacturer, ignoreCase = true) -> {
                    intent.component = ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity"
                    )
                }
            }
            val list = requireContext().packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            if (list.size > 0) {
                startActivity(intent)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error enabling autostart for manufacturer")
        }
    }

    // ── Broadcast Receiver ──────────────────────────────────────────────
    private fun registerReceiver(enable: Boolean) {
        try {
            val intentFilter = IntentFilter().apply {
                addAction(ACTION_UPDATE_WEEKLY_STEPS)
                addAction("ACTION_UPDATE_STEPS")
            }
            val appCtx = requireContext().applicationContext
            if (enable && !isReceiverRegistered) {
                ContextCompat.registerReceiver(appCtx, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
                isReceiverRegistered = true
                Log.e("askjhdsd", "BroadcastReceiver registered on appCtx")
            } else if (!enable && isReceiverRegistered) {
                appCtx.unregisterReceiver(mReceiver)
                isReceiverRegistered = false
                Log.e("askjhdsd", "BroadcastReceiver unregistered on appCtx")
            }
        } catch (e: Exception) {
            Log.e("askjhdsd", "Failed to ${if (enable) "register" else "unregister"} receiver", e)
        }
    }

    private fun registerReceiver2(stat: Boolean) {
        try {
            if (stat) {
                ContextCompat.registerReceiver(
                    requireContext(),
                    mReceiver,
                    IntentFilter(ACTION_UPDATE_WEEKLY_STEPS),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                ContextCompat.registerReceiver(
                    requireContext(),
                    mReceiver,
                    IntentFilter("ACTION_UPDATE_STEPS"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                Timber.d("BroadcastReceiver registered")
            } else {
                requireContext().unregisterReceiver(mReceiver)
                Timber.d("BroadcastReceiver unregistered")
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to %s BroadcastReceiver", if (stat) "register" else "unregister")
        }
    }

    // ── Click Listeners ─────────────────────────────────────────────────
    private fun setupClickListeners() {
        // Play only sets the flag; the observer in `setupObservers` reacts to the new value by
        // starting the service.
        binding.ivPlay.setOnClickListener {
            prefs.trackScreen = true
        }
        // Before tracking stops, the current `prefs.steps` is copied into `prefs.newSteps` and
        // `prefs.isRegistered` is cleared; the observer then stops the service.
        binding.ivPause.setOnClickListener {
            prefs.trackScreen = false
            prefs.newSteps = prefs.steps
            prefs.isRegistered = false
        }
    }

    // ── Observers ───────────────────────────────────────────────────────
    private fun setupObservers() {
        // Ties the flag's flow to the view lifecycle, so collection ends when the view is
        // destroyed. True starts `StepService` as a foreground service and shows the pause button.
        // False stops the service and shows the play button with the pause title.
        prefs.trackScreenFlow.asLiveData().observe(viewLifecycleOwner) {
            if (it) {
                ContextCompat.startForegroundService(requireContext(), Intent(requireContext(), StepService::class.java))
                ExtensionFunctions.hide(binding.ivPlay)
                ExtensionFunctions.show(binding.ivPause)
                ExtensionFunctions.hide(binding.tvPauseTitle)
            } else {
                requireContext().stopService(Intent(requireContext(), StepService::class.java))
                ExtensionFunctions.show(binding.ivPlay)
                ExtensionFunctions.hide(binding.ivPause)
                ExtensionFunctions.show(binding.tvPauseTitle)
            }
        }
    }

    // ── RecyclerView ────────────────────────────────────────────────────
    private fun showRcViewProgress(dataList: ArrayList<WalkSteps>) {
        try {
            // The maximum is taken before the reversal, so order does not affect it. An empty list
            // gives 0, which goes to the adapter as its second argument.
            val maxValue = dataList.maxOfOrNull { it.steps } ?: 0
            // Seven columns lay out one week per row.
            val layoutmanager = GridLayoutManager(requireContext(), 7, GridLayoutManager.VERTICAL, false)
            // Reverses the caller's list in place. This is the same object already handed to
            // `viewModel.processWeeklySteps`, so the grid shows the days in the opposite order to
            // the one the broadcast sent.
            dataList.reverse()
            binding.rcViewProgress.apply {
                this.layoutManager = layoutmanager
                this.adapter = DayStepsAdapter(dataList, maxValue)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error setting up RecyclerView")
        }
    }

    // ── Date Display ────────────────────────────────────────────────────
    private fun updateView() {
        try {
            // The timestamp from `getTodayTimeStamp` is converted to `Long` before formatting. If
            // either call throws, the date view is hidden instead of showing stale or empty text.
            binding.tvTodayDate.text = getFormattedDateForDisplayWithoutToday(getTodayTimeStamp().toLong())
        } catch (e: Exception) {
            Timber.e(e, "Error updating today date")
            binding.tvTodayDate.visibility = View.GONE
        }
    }

    // ── Lifecycle ───────────────────────────────────────────────────────
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement `WeeklyProgressRequester`; otherwise this cast throws
        // `ClassCastException` at attach time.
        progressRequester = context as WeeklyProgressRequester
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("Registering requestPermissionLauncher")
        // Activity-result launchers must be registered before the fragment is started, which is
        // why this happens in `onCreate` rather than in `checkPermission`. A denial with no
        // rationale on Q and above is treated as permanent and leads to the settings dialog.
        // Otherwise the user can retry through `checkPermission`.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                ExtensionFunctions.showToast(requireContext(), "Permission granted")
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(), Manifest.permission.ACTIVITY_RECOGNITION
                    )
                ) {
                    AlertDialog.Builder(requireContext())
                        .setMessage("Step tracking requires activity recognition permission. Please enable it in the app settings.")
                        .setPositiveButton("Go to Settings") { _, _ ->
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                // The `package` scheme URI opens the system details page for this
                                // app, where the permission can be granted by hand.
                                data = Uri.fromParts("package", requireContext().packageName, null)
                            }
                            startActivity(intent)
                        }
                        .setNegativeButton("Cancel", null)
                        .setCancelable(false)
                        .show()
                } else {
                    AlertDialog.Builder(requireContext())
                        .setMessage("Permission required for step tracking")
                        .setPositiveButton("Try Again") { _, _ -> checkPermission() }
                        .setNegativeButton("Cancel", null)
                        .show()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the layout's data-binding expressions on `viewModel` observe LiveData with the
        // view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        // `prefs` must exist before the factory is built, and both `prefs` and `viewModel` must be
        // ready before `onResume` registers the receiver that uses them.
        prefs = AppPreferences(requireContext())
        viewModelFactory = StepCounterViewModelFactory(prefs)
        viewModel = ViewModelProvider(this, viewModelFactory)[StepCounterViewModel::class.java]
        binding.viewModel = viewModel

        // The autostart prompt and the permission request may both appear on the same pass, since
        // neither waits for the other.
        checkAutoStart()
        checkPermission()
        setupObservers()
        setupClickListeners()
        updateView()
        viewModel.updatePreference()
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered before the host is asked for weekly progress, so the reply
        // broadcast is not missed; then a step update is pushed through `MyPedoMInterface.myapp`.
        registerReceiver(true)
        progressRequester.requestWeeklyProgress()
        MyPedoMInterface.myapp?.onStepUpdate()
    }

    override fun onPause() {
        super.onPause()
        registerReceiver(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // `isReceiverRegistered` is normally already false after `onPause`, so this call does
        // nothing; the flag check prevents a second unregister.
        registerReceiver(false)
    }
}
