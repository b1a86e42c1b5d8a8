/*
 * Suspend extension on CloudBackupActivity forwarding the email to buildPayloadAll, returning its
 * result unchanged.
 */
package com.dravovex.modules.health

private suspend fun CloudBackupActivity.payloadForBackupAll2(email: String) = buildPayloadAll(email)
