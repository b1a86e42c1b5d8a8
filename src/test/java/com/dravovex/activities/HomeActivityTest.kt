/*
 * Drives HomeActivity's choice of tab and tells which tab is showing by the fragment in
 * R.id.mainLayout. Fragment transactions run through the main looper, so each step that changes
 * tabs idles the looper before it checks. The tests cover switching by a call and by a back press,
 * the OPEN_FRAG extra, and the openStepsFrag and login_requested flags in prefs.xml, which the
 * activity must act on and then turn off.
 */
package com.dravovex.activities

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.dravovex.R
import com.dravovex.fragments.HomeFragment
import com.dravovex.fragments.PedometerFragment
import com.dravovex.ui.LoginPopupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * HomeActivity's tabs: the extras and prefs.xml flags other screens use to open the Steps tab
 * and the login popup.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)

    private fun shownTab(activity: HomeActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.mainLayout)

    @Test
    fun opensHomeThenStepsAndBack() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(shownTab(home) is HomeFragment)

        home.openStepsFragment()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shownTab(home) is PedometerFragment)
        assertEquals(R.id.nav_steps, home.binding.bottomNav.selectedItemId)

        home.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shownTab(home) is HomeFragment)
        // Back from Steps returns to Home rather than finishing the activity.
        assertFalse(home.isFinishing)
    }

    @Test
    fun openFragStepsExtraOpensSteps() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra("OPEN_FRAG", "STEPS")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        assertTrue(shownTab(home) is PedometerFragment)
    }

    @Test
    fun prefsFlagsOpenStepsAndLoginPopup() {
        // commit() writes synchronously, so both flags are stored before the activity is created.
        prefs.edit().putBoolean("openStepsFrag", true).putBoolean("login_requested", true).commit()

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(shownTab(home) is PedometerFragment)
        // Drains the whole queue of started activities, since the popup need not be the first one
        // started.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), LoginPopupActivity::class.java.name in started)
        // The default of true means false can only come from a stored false: the activity must
        // write the flags off, and a missing key would fail this check too.
        assertFalse(prefs.getBoolean("openStepsFrag", true))
        assertFalse(prefs.getBoolean("login_requested", true))
    }
}
