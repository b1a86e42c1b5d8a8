// Stand-in for AutoStartPermissionHelper (com.github.judemanutd:autostarter, a JitPack library not
// served by Maven Central). StepCounterFragment.checkAutoStart calls
// getInstance().isAutoStartPermissionAvailable(requireContext(), true) and, when that is true,
// getInstance().getAutoStartPermission(requireContext(), newTask = true).
// Some manufacturers' ROMs have a settings screen where the user allows apps to start on their own;
// stock Android has none. This helper knows the screens the app itself names in
// StepCounterFragment.enableAutoStart and asks the PackageManager whether one exists on this device;
// it opens one only if it does. (On Android 11+ the app's manifest needs <queries> for these
// packages, or they are invisible and the answer is false.)
package com.judemanutd.autostarter

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

class AutoStartPermissionHelper private constructor() {

    private class Vendor(val brands: Set<String>, val screens: List<ComponentName>)

    private val vendors = listOf(
        Vendor(
            setOf("xiaomi", "redmi", "poco"),
            listOf(ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"))
        ),
        Vendor(
            setOf("oppo", "realme"),
            listOf(ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"))
        ),
        Vendor(
            setOf("vivo"),
            listOf(ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"))
        ),
        Vendor(
            setOf("letv"),
            listOf(ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"))
        ),
        Vendor(
            setOf("honor", "huawei"),
            listOf(ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"))
        )
    )

    /**
     * Whether this device has an autostart settings screen.
     *
     * @param onlyIfSupported true: only when one of the known screens resolves on this device and
     *   can be started by other apps. false: also when the device's maker is one known to ship such
     *   a screen, even if it cannot be resolved from here (e.g. hidden by package visibility).
     */
    fun isAutoStartPermissionAvailable(context: Context, onlyIfSupported: Boolean = false): Boolean {
        if (resolvableScreens(context).isNotEmpty()) return true
        return !onlyIfSupported && deviceVendor() != null
    }

    /**
     * Opens this device's autostart settings screen.
     *
     * @param newTask start it in a new task (needed when [context] is not an Activity)
     * @return true if a screen was opened, false if the device has none that could be started
     */
    fun getAutoStartPermission(context: Context, newTask: Boolean = false): Boolean {
        for (screen in resolvableScreens(context)) {
            val intent = Intent().setComponent(screen)
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
                return true
            } catch (e: ActivityNotFoundException) {
                // try the next one
            } catch (e: SecurityException) {
                // try the next one
            }
        }
        return false
    }

    /** Known screens that resolve to an exported activity here, the device maker's first. */
    private fun resolvableScreens(context: Context): List<ComponentName> {
        val own = deviceVendor()
        val ordered = (listOfNotNull(own) + vendors.filter { it !== own }).flatMap { it.screens }
        val pm = context.packageManager
        return ordered.filter { screen ->
            val info = pm.resolveActivity(Intent().setComponent(screen), PackageManager.MATCH_DEFAULT_ONLY)
            info?.activityInfo?.exported == true
        }
    }

    private fun deviceVendor(): Vendor? {
        val names = listOfNotNull(Build.MANUFACTURER, Build.BRAND).map { it.lowercase() }
        return vendors.firstOrNull { vendor -> names.any { it in vendor.brands } }
    }

    companion object {
        private val instance = AutoStartPermissionHelper()

        @JvmStatic
        fun getInstance(): AutoStartPermissionHelper = instance
    }
}
