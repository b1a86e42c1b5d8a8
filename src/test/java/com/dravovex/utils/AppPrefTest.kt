/*
 * Checks that BasicApp.appPref takes premium status and language from the same prefs.xml keys
 * other code writes: monthlySubscribed turns premium on, and lang replaces the default "en". Each
 * write uses commit(), so it has landed before the getter reads it.
 */
package com.dravovex.utils

import android.content.Context
import com.dravovex.app.BasicApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** AppPref reads the keys that the other writers of prefs.xml use. */
@RunWith(RobolectricTestRunner::class)
class AppPrefTest {

    /**
     * Opened once per test instance, on the same file appPref reads.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)

    @Test
    fun premiumComesOnlyFromTheBillingFlags() {
        val appPref = BasicApp.appPref
        assertFalse(appPref.isUserHasPremium)
        prefs.edit().putBoolean("monthlySubscribed", true).commit()
        assertTrue(appPref.isUserHasPremium)
    }

    @Test
    fun languageIsTheOneTheLanguagePageStores() {
        assertEquals("en", BasicApp.appPref.defaultLanguage)
        prefs.edit().putString("lang", "de").commit()
        assertEquals("de", BasicApp.appPref.defaultLanguage)
    }
}
