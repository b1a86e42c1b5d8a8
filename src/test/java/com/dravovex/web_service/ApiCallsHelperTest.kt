/*
 * Runs a setup script once before any test so a content server is reachable, then calls
 * ApiCallsHelper's callback methods under Robolectric and waits for each callback to fire. The
 * await helper turns a callback into a return value by pumping the main looper until a result
 * arrives or 20 seconds pass. The streak test depends on order: it first calls without a
 * user_email in appPref, then stores one and expects success and a saved streakData JSON.
 */
package com.dravovex.web_service

import android.os.Looper
import com.dravovex.app.BasicApp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * ApiCallsHelper against the content server stand-in: the product ids and the streak the Home
 * tab's card shows.
 */
@RunWith(RobolectricTestRunner::class)
class ApiCallsHelperTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startContentServer() {
            // inheritIO sends the script's output to the test log, and waitFor blocks until the
            // script exits, so no test starts before it has finished.
            val process = ProcessBuilder("sh", "stubs/server/start.sh").inheritIO().start()
            assertEquals("stubs/server/start.sh failed", 0, process.waitFor())
        }
    }

    private fun <T> await(what: String, call: ((T) -> Unit) -> Unit): T {
        // NOT_YET is a marker for no answer yet, kept apart from a real null result such as a null
        // IapIds.
        var result: Any? = NOT_YET
        call { result = it }
        val end = System.currentTimeMillis() + 20000
        // This is an identity check, so a callback that delivers null or false still ends the
        // loop.
        while (result === NOT_YET) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            // Callbacks posted to the main thread only run when the Robolectric main looper is
            // idled; without this the loop would always reach the timeout.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private object NOT_YET

    @Test
    fun getIapIdsReadsTheServersPremiumIds() {
        val helper = ApiCallsHelper(RuntimeEnvironment.getApplication())
        val ids = await<IapIds?>("getIapIds") { done -> helper.getIapIds { done(it) } }
        assertNotNull(ids)
        assertTrue(ids!!.monthly!!.isNotEmpty())
        assertTrue(ids.sixMonth!!.isNotEmpty())
        assertTrue(ids.lifetime!!.isNotEmpty())
    }

    @Test
    fun getStreakDataNeedsAUserAndStoresTheStreak() {
        val helper = ApiCallsHelper(RuntimeEnvironment.getApplication())
        assertEquals(false, await<Boolean>("getStreakData without a user") { done -> helper.getStreakData { done(it) } })
        assertEquals("", BasicApp.appPref.getData("streakData"))

        // Once an email is stored, the call must succeed and save a JSON response under streakData
        // that holds a streak object.
        BasicApp.appPref.putData("user_email", "walker@example.com")
        assertEquals(true, await<Boolean>("getStreakData") { done -> helper.getStreakData { done(it) } })
        val streak = JSONObject(BasicApp.appPref.getData("streakData")).getJSONObject("streak")
        assertTrue(streak.has("current_streak"))
    }
}
