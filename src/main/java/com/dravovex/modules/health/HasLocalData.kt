package com.dravovex.modules.health

/**
 * Never checks storage; callers always see local data as present.
 */
private suspend fun CloudBackupActivity.hasLocalData(): Boolean {
    // Local data is always treated as present.
    return true
}
