package com.dravovex.dbroom.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovex.models.WorkoutReport

/**
 * Finished workouts. The calls block, so callers run them off the main thread.
 */
@Dao
interface WorkoutRepoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWorkoutReport(workoutReport: WorkoutReport)

    @Query("SELECT * FROM tb_workout_report")
    fun getWorkoutReportAll(): List<WorkoutReport>

    /** The most recently inserted workout, as a list of at most one item. */
    @Query("SELECT * FROM tb_workout_report ORDER BY tId DESC LIMIT 1")
    fun getLatestWorkout(): List<WorkoutReport>

    /**
     * True when a workout with the same day, calories, duration and plan is already stored.
     * IS compares like =, except that two NULLs also match.
     */
    @Query(
        "SELECT EXISTS(SELECT 1 FROM tb_workout_report WHERE day IS :day" +
                " AND caloriesBurned IS :caloriesBurned AND duration IS :duration" +
                " AND planName IS :planName)"
    )
    fun existsSimilar(
        day: String?,
        caloriesBurned: String?,
        duration: String?,
        planName: String?
    ): Boolean

    @Query("DELETE FROM tb_workout_report")
    fun deleteAll()
}
