/*
 * Checks the top-level duration formatters on millisecond strings, and that setAppLocale2 applies
 * the stored language to the application's resources.
 */
package com.dravovex.utils

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Durations show each field as the remainder of the coarser unit; the stored language applies. */
@RunWith(RobolectricTestRunner::class)
class UtilsCTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun formattedDurationKeepsHoursAndShowsRemainders() {
        // 3,725,000 ms is 3725 s: 1 h, 2 min, 5 s gives "01:02:05"; 90,000 ms is 90 s, shown as
        // "01:30" with no hours field.
        assertEquals("01:02:05", getFormattedDuration("3725000"))
        assertEquals("01:30", getFormattedDuration("90000"))
    }

    @Test
    fun formattedDurationString2ShowsRemainders() {
        // The same 90 s reads "01m 30s" here, while an hour or more uses the colon form.
        assertEquals("01m 30s", getFormattedDurationString2("90000"))
        assertEquals("01:02:05", getFormattedDurationString2("3725000"))
    }

    @Test
    fun setAppLocale2SwitchesTheResources() {
        app.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).edit().putString("lang", "de").commit()
        // With lang "de" stored, the framework's cancel string must come back in German.
        setAppLocale2(app)
        assertEquals("Abbrechen", app.getString(android.R.string.cancel))
    }
}
