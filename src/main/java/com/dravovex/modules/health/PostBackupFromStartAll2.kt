/*
 * Same as postBackupFromStartAll: forwards JSON to postBackup, returning its result.
 */
package com.dravovex.modules.health

private suspend fun CloudBackupActivity.postBackupFromStartAll2(json: String): String {
    return postBackup(json)
}
