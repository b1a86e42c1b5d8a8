/*
 * A successful getBackup returns true; so does any exception isBackupNotFoundError rejects.
 */
package com.dravovex.modules.health

private suspend fun CloudBackupActivity.hasServerBackup(email: String): Boolean {
    return try {
        getBackup(email, packageName)
        true
    } catch (e: Exception) {
        !isBackupNotFoundError(e)
    }
}
