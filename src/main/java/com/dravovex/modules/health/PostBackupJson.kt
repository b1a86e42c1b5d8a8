/*
 * Suspend extension handing the JSON string unchanged to postBackup and returning its result.
 */
package com.dravovex.modules.health

private suspend fun CloudBackupActivity.postBackupJson(json: String) = postBackup(json)
