package com.dravovex.dbroom

import android.content.Context
import android.util.Log
import com.dravovex.app.BasicApp
import com.dravovex.models.WorkoutReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Database jobs that screens start without handling threads themselves. The context parameter
 * matches the callers; the database is the single BasicApp.appDb.
 */
class DbUtils(context: Context) {

    private val db: AppDatabase = BasicApp.appDb

    /**
     * Stores the report in the background, so it can be called from the main thread. The insert
     * finishes after this returns; a failure is logged, not thrown.
     */
    fun saveWorkoutReportToRoom(workoutReport: WorkoutReport) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                db.workoutRepoDao().insertWorkoutReport(workoutReport)
            } catch (e: Exception) {
                Log.e(TAG, "saveWorkoutReportToRoom failed", e)
            }
        }
    }

    /**
     * Deletes every daily step row and every workout report in one transaction. It blocks and
     * throws on failure, so call it off the main thread.
     */
    fun clearStepsAndWorkoutsTables() {
        db.runInTransaction(Runnable {
            db.dailyStepDao().deleteAll()
            db.workoutRepoDao().deleteAll()
        })
    }

    companion object {
        private const val TAG = "DbUtils"
    }
}
