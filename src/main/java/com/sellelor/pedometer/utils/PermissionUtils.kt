/*
 * Runs a permission flow that needs both the activity recognition runtime permission and an
 * exemption from battery optimizations, which the code calls autostart. requestPermissions checks
 * both, and if either is missing it shows an explanatory popup and, on Q and later, launches the
 * system request through the activity's result registry. Result callbacks check both conditions
 * again, count denials in a shared counter and move on to a dialog that sends the user to app
 * settings. The caller learns the outcome only through onAllPermissionsGranted.
 */
package com.sellelor.pedometer.utils

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sellelor.pedometer.R

object PermissionUtils {
    /**
     * Number of denials before the flow stops retrying: the first denial raises the count to 1,
     * which may retry, and the second raises it to 2, which goes to the settings dialog.
     */
    private const val MAX_PERMISSION_ATTEMPTS = 2
    /**
     * Lives in the singleton, so it carries over across calls and screens until a success resets
     * it to 0; both result callbacks update it.
     */
    private var permissionAttemptCount = 0

    // Creates the contract used to request multiple permissions
    fun initializePermissionLauncher(fragment: Fragment): ActivityResultContracts.RequestMultiplePermissions {
        // Returns a new contract only; it is registered and launched later in requestPermissions
        // and in the popup's button handler.
        return ActivityResultContracts.RequestMultiplePermissions()
    }

    // Request permissions with a popup and fallback to settings
    fun requestPermissions(
        fragment: Fragment,
        rootView: View,
        launcher: ActivityResultContracts.RequestMultiplePermissions,
        onAllPermissionsGranted: (Boolean) -> Unit
    ) {
        // requireActivity throws if the fragment is not attached, so this must run while it is.
        val activity = fragment.requireActivity()
        val context: Context = activity

        // Handles the system result: a missing map entry counts as denied, and autostart is read
        // again because the user may have changed it in the meantime.
        val permissionsCallback: (Map<String, Boolean>) -> Unit = { permissions ->
            val activityRecognitionGranted = permissions[Manifest.permission.ACTIVITY_RECOGNITION] ?: false
            val autostartGranted = checkAutostartPermission(context)

            if (activityRecognitionGranted && autostartGranted) {
                permissionAttemptCount = 0
                onAllPermissionsGranted(true)
            } else {
                // Retries through the popup only while under the limit and while the system still
                // offers a rationale; otherwise the denial is treated as permanent.
                permissionAttemptCount++
                if (permissionAttemptCount < MAX_PERMISSION_ATTEMPTS && fragment.shouldShowRequestPermissionRationale(
                        Manifest.permission.ACTIVITY_RECOGNITION
                    )
                ) {
                    showPermissionRequiredPopup(fragment, rootView, launcher, onAllPermissionsGranted)
                } else {
                    showPermanentlyDeniedDialog(activity, rootView, onAllPermissionsGranted)
                }
            }
        }

        // Both conditions are read up front; when both hold, no popup or request appears and the
        // counter is cleared.
        val activityRecognitionGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACTIVITY_RECOGNITION
        ) == PackageManager.PERMISSION_GRANTED
        val autostartGranted = checkAutostartPermission(context)

        if (activityRecognitionGranted && autostartGranted) {
            permissionAttemptCount = 0
            onAllPermissionsGranted(true)
        } else {
            // The popup appears whenever something is missing. Below Q, or when only autostart is
            // missing, it is the only prompt shown.
            showPermissionRequiredPopup(fragment, rootView, launcher, onAllPermissionsGranted)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !activityRecognitionGranted) {
                // Register a one-time callback for this specific launch, on the activity's
                // registry: a fragment already started cannot register one.
                activity.activityResultRegistry.register(
                    "permission_request",
                    launcher,
                    permissionsCallback
                ).launch(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION))
            }
        }
    }

    private fun showPermissionRequiredPopup(
        fragment: Fragment,
        rootView: View,
        launcher: ActivityResultContracts.RequestMultiplePermissions,
        onAllPermissionsGranted: (Boolean) -> Unit
    ) {
        val activity = fragment.requireActivity()
        val inflater = LayoutInflater.from(activity)
        val popupView = inflater.inflate(R.layout.popup_permission, null)

        // Focusable, so the popup takes input focus while it is shown.
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        val message = popupView.findViewById<TextView>(R.id.permission_message)
        val button = popupView.findViewById<Button>(R.id.permission_button)

        message.text = "This app requires Activity Recognition and Autostart permissions to function properly."
        button.text = "Grant Permissions"

        button.setOnClickListener {
            popupWindow.dismiss()
            // Same checks as the request callback, except that a retryable denial reports false to
            // the caller instead of showing the popup again.
            val permissionsCallback: (Map<String, Boolean>) -> Unit = { permissions ->
                val activityRecognitionGranted = permissions[Manifest.permission.ACTIVITY_RECOGNITION] ?: false
                val autostartGranted = checkAutostartPermission(activity)

                if (activityRecognitionGranted && autostartGranted) {
                    permissionAttemptCount = 0
                    onAllPermissionsGranted(true)
                } else {
                    permissionAttemptCount++
                    if (permissionAttemptCount < MAX_PERMISSION_ATTEMPTS && fragment.shouldShowRequestPermissionRationale(
                            Manifest.permission.ACTIVITY_RECOGNITION
                        )
                    ) {
                        onAllPermissionsGranted(false)
                    } else {
                        showPermanentlyDeniedDialog(activity, rootView, onAllPermissionsGranted)
                    }
                }
            }

            // Below Q activity recognition needs no request and counts as granted. The launcher
            // goes on the activity's registry, as the fragment is started by the time of the tap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.activityResultRegistry.register(
                    "permission_popup", launcher
                ) { permissions -> permissionsCallback(permissions) }.launch(
                    arrayOf(Manifest.permission.ACTIVITY_RECOGNITION)
                )
            } else {
                // Feeds a granted result, so below Q only the autostart check decides the outcome.
                permissionsCallback(mapOf(Manifest.permission.ACTIVITY_RECOGNITION to true))
            }
        }

        // Shown centred in rootView's window with no offset; rootView supplies the window the
        // popup attaches to.
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
    }

    private fun showPermanentlyDeniedDialog(
        activity: FragmentActivity,
        rootView: View,
        onAllPermissionsGranted: (Boolean) -> Unit
    ) {
        // Not cancelable, so only a button closes it. Both buttons report false, because the
        // outcome of the Settings visit is not observed here.
        AlertDialog.Builder(activity)
            .setTitle("Permissions Required")
            .setMessage("Permissions are permanently denied. Please enable Activity Recognition and Autostart in Settings.")
            .setPositiveButton("Go to Settings") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A package URI opens this app's own details page.
                    data = Uri.fromParts("package", activity.packageName, null)
                }
                activity.startActivity(intent)
                onAllPermissionsGranted(false)
            }
            .setNegativeButton("Cancel") { _, _ ->
                onAllPermissionsGranted(false)
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Autostart counts as granted only when the app is exempt from battery optimizations; any
     * exception while reading that state counts as not granted.
     */
    private fun checkAutostartPermission(context: Context): Boolean {
        return try {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            pm.isIgnoringBatteryOptimizations(context.packageName)
        } catch (e: Exception) {
            false
        }
    }
}
