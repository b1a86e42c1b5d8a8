/*
 * Invoking it launches uploadBackupPayload with the stored payload in lifecycleScope, which is
 * cancelled when the activity is destroyed.
 */
package com.dravovex.modules.health

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

private class UploadBackupAction(
    private val activity: CloudBackupActivity,
    private val payload: CloudBackupActivity.BackupPayload
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.uploadBackupPayload(payload)
        }
    }
}
