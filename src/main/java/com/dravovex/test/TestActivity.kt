package com.dravovex.test

/**
 * Holds the action of the broadcast MyForegroundService sends on every tick of the walking timer
 * (extra "data": the WalkTimer as JSON).
 */
class TestActivity {
    companion object {
        const val ACTION_WALK_TIMER = "com.dravovex.ACTION_WALK_TIMER"
    }
}
