/*
 * Opens HomeActivity on its Me tab and checks which screen each row starts, by reading the Intents
 * Robolectric records instead of launching them. The meTab helper drains everything started while
 * the tab opens, so each tap's Intent is the next one in the queue. Before each tap, the row must
 * be shown, and some rows must stay hidden. The prefs keys user_email, purchased and
 * pending_logout, set before the activity is built, switch the tab into its signed-in and
 * pending-logout states.
 */
package com.dravovex.fragments

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dravovex.R
import com.dravovex.activities.AccountsAndSyncActivity
import com.dravovex.activities.HomeActivity
import com.dravovex.activities.SignInActivity
import com.dravovex.activities.StreaksActivity
import com.dravovex.activities.UserDataDeleteActivity
import com.dravovex.modules.health.CloudBackupActivity
import com.dravovex.modules.health.HealthConnectSyncActivity
import com.dravovex.ui.LoginPopupActivity
import com.dravovex.view.onboarding.language.LanguageActivity
import com.dravovex.view.onboarding.v1.MainActivity
import com.dravovex.widget.streakw.WidgetPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** HomeActivity's Me tab: each row opens the app's screen for it. */
@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    /**
     * The same "prefs.xml" file the app reads. These tests write to it before building the
     * activity, so the tab sees the values when it is created.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)

    private fun meTab(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.bottomNav.selectedItemId = R.id.nav_me
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.mainLayout) is MeFragment)
        // count() walks the sequence until nextStartedActivity returns null, which empties the
        // queue of anything started while the activity and the tab opened.
        generateSequence { shadowOf(home).nextStartedActivity }.count()
        return home
    }

    /**
     * The row must be visible before the click, so a hidden row fails the test instead of passing
     * on a stale Intent.
     */
    private fun tap(home: HomeActivity, row: Int): Intent {
        val view = home.findViewById<View>(row)
        assertTrue(view.isShown)
        view.performClick()
        return shadowOf(home).nextStartedActivity
    }

    /**
     * Compares class names, because a recorded Intent holds a ComponentName, not a Class.
     */
    private fun Intent.opens(screen: Class<*>) = assertEquals(screen.name, component?.className)

    @Test
    fun rowsOpenTheirScreens() {
        val home = meTab()
        tap(home, R.id.clickLogin).opens(LoginPopupActivity::class.java)
        // Two rows open MainActivity, told apart only by the value of the fromCardView extra.
        tap(home, R.id.clickGetPremium).apply { opens(MainActivity::class.java) }
            .let { assertEquals("fromCardView", it.getStringExtra("fromCardView")) }
        tap(home, R.id.clickChangePref).apply { opens(MainActivity::class.java) }
            .let { assertEquals("changePrefs", it.getStringExtra("fromCardView")) }
        tap(home, R.id.clickChangeLang).opens(LanguageActivity::class.java)
        tap(home, R.id.clickAccountAndSync).opens(AccountsAndSyncActivity::class.java)
        tap(home, R.id.clickSyncSteps).opens(HealthConnectSyncActivity::class.java)
        tap(home, R.id.clickBackupSteps).opens(CloudBackupActivity::class.java)
        tap(home, R.id.clickStreak).opens(StreaksActivity::class.java)
        tap(home, R.id.clickStreakWidget).opens(WidgetPreviewActivity::class.java)
        assertEquals("market://details?id=walking.tracker.app.pedometer", tap(home, R.id.clickRateUs).dataString)
        // This row starts a chooser. The Intent inside it carries share text that ends with the
        // app's store-details path, the same one the rating row opens.
        val tell = tap(home, R.id.clickTellAFriend).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(tell.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=walking.tracker.app.pedometer"))

        // Rows with no screen in the app, and deletion while signed out, stay hidden.
        for (row in listOf(R.id.clickBackup, R.id.clickClearStreaks, R.id.clickPrivacyPolicy,
                R.id.clickTermsOfUse, R.id.clickDeleteUserData)) {
            assertFalse(home.findViewById<View>(row).isShown)
        }
    }

    @Test
    fun signedInRowsSignOutAndDeleteData() {
        // With an email and a purchase stored, the login row reads "Sign out" and the premium card
        // is hidden.
        prefs.edit().putString("user_email", "walker@example.com").putBoolean("purchased", true).commit()
        val home = meTab()
        assertEquals("Sign out", home.findViewById<TextView>(R.id.textLoginLogout).text.toString())
        assertFalse(home.findViewById<View>(R.id.premiumCard).isShown)

        tap(home, R.id.clickDeleteUserData).opens(UserDataDeleteActivity::class.java)
        // Signing out goes through SignInActivity with the extra "data" set to "logout".
        tap(home, R.id.clickLogin).apply { opens(SignInActivity::class.java) }
            .let { assertEquals("logout", it.getStringExtra("data")) }
    }

    @Test
    fun logoutLeftPendingByDataDeletionIsDone() {
        // When pending_logout is set, opening the Me tab starts the sign-out by itself and clears
        // the flag.
        prefs.edit().putString("user_email", "walker@example.com").putBoolean("pending_logout", true).commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.bottomNav.selectedItemId = R.id.nav_me
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // single() with a predicate fails unless exactly one started activity is SignInActivity.
        // Any other starts are ignored.
        val logout = generateSequence { shadowOf(home).nextStartedActivity }
            .single { it.component?.className == SignInActivity::class.java.name }
        assertEquals("logout", logout.getStringExtra("data"))
        assertFalse(prefs.getBoolean("pending_logout", true))
    }
}
