/*
 * Uploads a backup payload by serializing it with gson, posting it on Dispatchers.IO, calling
 * saveLastBackupNow and showing step and workout counts. Any exception is logged and shown as a
 * toast, and loading is cleared in finally.
 */
package com.dravovex.modules.health

import android.util.Log
import android.widget.Toast
import com.dravovex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CloudBackupActivity.uploadBackupPayload(payload: CloudBackupActivity.BackupPayload) {
    setLoading(true)
    try {
        val json = gson.toJson(payload)
        // Later steps wait for this call and run only if it returns without throwing.
        withContext(Dispatchers.IO) {
            postBackupInBackground(json)
        }
        saveLastBackupNow()
        // The counts come from the payload that was sent, and the string postBackup returns is
        // ignored.
        val backupStepCount = payload.data.steps.records.size
        val backupWorkoutCount = payload.data.workouts.records.size
        showDonePopup(
            getString(R.string.cloud_popup_backup_complete_title),
            "${getString(R.string.cloud_popup_steps_count_label)} $backupStepCount",
            "${getString(R.string.cloud_popup_workouts_count_label)} $backupWorkoutCount"
        )
    } catch (e: Exception) {
        Log.e("CloudBackup", "Backup failed", e)
        Toast.makeText(applicationContext, getString(R.string.cloud_backup_failed), Toast.LENGTH_LONG).show()
    } finally {
        setLoading(false)
    }
}
