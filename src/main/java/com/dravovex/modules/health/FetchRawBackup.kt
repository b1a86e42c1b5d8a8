/*
 * Returns the raw string from getBackup, keyed by email and packageName.
 */
package com.dravovex.modules.health

private suspend fun CloudBackupActivity.fetchRawBackup(email: String): String {
    return getBackup(email, packageName)
}
