/*
 * Checks the accounts and sync screen under Robolectric. The first test opens it with nothing set
 * up and expects the delete-user-data row to be hidden. It reads where each row leads from the
 * shadow's queue of started activities. The second test signs a fresh account in, then follows the
 * logout path by hand: the screen starts SignInActivity with data "logout", so the test builds
 * that activity from the same intent. It waits for that activity to finish, then checks that
 * Firebase and the app's preferences no longer hold a user.
 */
package com.dravovex.activities

import android.view.View
import com.dravovex.R
import com.dravovex.modules.health.CloudBackupActivity
import com.dravovex.modules.health.HealthConnectSyncActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dravovex.app.BasicApp
import com.google.firebase.auth.FirebaseAuth

/** Accounts and sync: its rows open Health Connect sync and cloud backup; Log out signs out. */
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

    @Test
    fun logOutRowSignsOut() {
        GoogleSignInResult.signIn(GoogleSignInResult.uniqueEmail("logout"))
        // Gives the sign-in's background work time to finish before the screen is built.
        GoogleSignInResult.idle(500)
        val screen = Robolectric.buildActivity(AccountsAndSyncActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.clickLogout).performClick()
        val logout = shadowOf(screen).nextStartedActivity
        assertEquals("logout", logout.getStringExtra("data"))
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, logout).setup().get()
        GoogleSignInResult.idleUntil("sign-out") { signIn.isFinishing }
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals("", BasicApp.appPref.getData("user_email"))
    }
}
