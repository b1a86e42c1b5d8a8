/*
 * Suspend extension that passes the email straight to buildPayloadAll and returns whatever it
 * yields.
 */
package com.dravovex.modules.health

private suspend fun CloudBackupActivity.payloadForBackupAll3(email: String) = buildPayloadAll(email)
