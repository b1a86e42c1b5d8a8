/*
 * Asks serverBackupExists whether a backup exists for the email.
 */
package com.dravovex.modules.health

private suspend fun CloudBackupActivity.checkServerBackupExists(email: String): Boolean = serverBackupExists(email)
