/*
 * Forwards JSON to postBackup; uploadBackupPayload calls this on Dispatchers.IO.
 */
package com.dravovex.modules.health

internal suspend fun CloudBackupActivity.postBackupInBackground(json: String): String {
    return postBackup(json)
}
