package com.dravovex.activities

import android.view.View
import com.dravovex.R
import com.dravovex.modules.health.CloudBackupActivity
import com.dravovex.modules.health.HealthConnectSyncActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 7, accounts and sync: its rows open Health Connect sync and cloud backup. */
@RunWith(RobolectricTestRunner::class)
class AccountsAndSyncActivityTest {

    @Test
    fun rowsOpenSyncAndBackup() {
        val screen = Robolectric.buildActivity(AccountsAndSyncActivity::class.java).setup().get()
        assertFalse(screen.findViewById<View>(R.id.clickDeleteUserData).isShown)

        screen.findViewById<View>(R.id.clickSyncSteps).performClick()
        assertEquals(HealthConnectSyncActivity::class.java.name,
            shadowOf(screen).nextStartedActivity.component?.className)
        screen.findViewById<View>(R.id.clickBackupSteps).performClick()
        assertEquals(CloudBackupActivity::class.java.name,
            shadowOf(screen).nextStartedActivity.component?.className)
    }
}
