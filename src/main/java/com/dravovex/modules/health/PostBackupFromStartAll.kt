/*
 * Passes the JSON straight to postBackup and returns its string result.
 */
package com.dravovex.modules.health

private suspend fun CloudBackupActivity.postBackupFromStartAll(json: String): String {
    return postBackup(json)
}
