package com.dravovex.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** kalCalc2 gives BMR per hour × MET × hours walked, for any number of minutes. */
@RunWith(RobolectricTestRunner::class)
class ExCalcTest {

    @Test
    fun kalCalc2GrowsWithTheMinutesWalked() {
        val exCalc = ExCalc(RuntimeEnvironment.getApplication())
        assertEquals(81.73, exCalc.kalCalc2(30), 0.01)
        assertEquals(163.46, exCalc.kalCalc2(60), 0.01)
    }
}
