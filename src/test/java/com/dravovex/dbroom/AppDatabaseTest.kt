/*
 * Checks the DAO rules against BasicApp.appDb, the same Room database the app uses. The io helper
 * runs each DAO call on Dispatchers.IO and blocks until it returns, so each assertion sees the
 * finished write. The step rows show that writing the same date again replaces the row and that a
 * date query lists rows oldest first. The report rows show how a similar row is matched and which
 * row counts as the latest.
 */
package com.dravovex.dbroom

import com.dravovex.app.BasicApp
import com.dravovex.models.DailyStepEntity
import com.dravovex.models.WorkoutReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The DAOs' rules, through the app's own Room database (BasicApp.appDb). */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * runBlocking waits on the calling thread while withContext moves the block onto the IO
     * dispatcher, and the block's result is returned to the caller.
     */
    private fun <T> io(block: () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /**
     * Builds a row with a goal of 7000 that counts as reached at 7000 steps or more, and with the
     * other values scaled from the steps. For example, 8000 steps gives true, 5600.0, 320.0 and
     * 4000000.
     */
    private fun day(date: String, steps: Long) =
        DailyStepEntity(date, steps, 7000, steps >= 7000, steps * 0.7, steps * 0.04, steps * 500)

    @Test
    fun dailyStepsKeepOneRowPerDateAndListFromADateOldestFirst() {
        val dao = BasicApp.appDb.dailyStepDao()
        io {
            dao.upsert(day("2026-12-03", 100))
            dao.upsert(day("2026-12-01", 200))
            dao.upsert(day("2026-12-02", 300))
            dao.upsert(day("2026-12-03", 8000))
        }
        // The fourth upsert repeats the first date, so that date keeps one row, which holds 8000
        // steps and not 100.
        assertEquals(8000L, io { dao.getByDate("2026-12-03") }!!.steps)
        // The query includes the date it is given and returns rows in ascending date order,
        // leaving out the earlier date.
        assertEquals(listOf("2026-12-02", "2026-12-03"), io { dao.getSinceDate("2026-12-02") }.map { it.date })
    }

    @Test
    fun workoutReportsAreFoundBySimilarityAndTheLatestComesLast() {
        val dao = BasicApp.appDb.workoutRepoDao()
        io {
            dao.insertWorkoutReport(WorkoutReport(null, "2026-12-01", "1.2", "80", "600", "W1D1", "1", "Plan A"))
            dao.insertWorkoutReport(WorkoutReport(null, "2026-12-02", "1.5", "95", "700", "W1D2", "2", null))
        }
        // The match compares the date, the two numeric strings and the plan name, and a null plan
        // matches null. Changing "600" to "601" is enough to give false.
        assertTrue(io { dao.existsSimilar("2026-12-01", "80", "600", "Plan A") })
        assertTrue(io { dao.existsSimilar("2026-12-02", "95", "700", null) })
        assertFalse(io { dao.existsSimilar("2026-12-01", "80", "601", "Plan A") })
        // Of the two reports, only the later one, W1D2, is returned, and it comes back as a
        // one-element list.
        assertEquals("W1D2", io { dao.getLatestWorkout() }.single().code)
        assertEquals(2, io { dao.getWorkoutReportAll() }.size)
    }
}
