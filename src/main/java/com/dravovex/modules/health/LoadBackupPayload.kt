/*
 * Loads the backup payload for email by delegating to buildPayloadAll.
 */
package com.dravovex.modules.health

private suspend fun CloudBackupActivity.loadBackupPayload(email: String): CloudBackupActivity.BackupPayload = buildPayloadAll(email)
