package com.dravovex.dbroom.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.dravovex.models.DailyStepEntity

/**
 * Daily step totals, one row per date ("yyyy-MM-dd"). The calls block, so callers run them off
 * the main thread.
 */
@Dao
interface DailyStepDao {

    /** Inserts the day, or replaces the row already stored for that date. */
    @Upsert
    fun upsert(entity: DailyStepEntity)

    @Query("SELECT * FROM tb_daily_steps WHERE date = :date LIMIT 1")
    fun getByDate(date: String): DailyStepEntity?

    /**
     * Days on or after fromDate, oldest first. The keys are ISO dates, so text order is date order.
     */
    @Query("SELECT * FROM tb_daily_steps WHERE date >= :fromDate ORDER BY date ASC")
    fun getSinceDate(fromDate: String): List<DailyStepEntity>

    @Query("DELETE FROM tb_daily_steps")
    fun deleteAll()
}
