/*
 * Exposes startBackupAll on the given activity as a no-argument callback.
 */
package com.dravovex.modules.health

private class BackupAllAction(
    private val activity: CloudBackupActivity
) : () -> Unit {
    override fun invoke() {
        activity.startBackupAll()
    }
}
