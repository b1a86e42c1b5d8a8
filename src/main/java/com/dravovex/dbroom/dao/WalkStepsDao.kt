/*
 * Room interface for tb_steps_counter: insert with REPLACE, delete, update, and reads of either
 * all rows or the rows with one exact timeStamp.
 */
package com.dravovex.dbroom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dravovex.models.WalkSteps

/**
 * Step counts keyed by timestamp (table tb_steps_counter). WalkStepsDao_Impl is the generated
 * implementation.
 */
@Dao
interface WalkStepsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWalkSteps(model: WalkSteps)

    @Delete
    fun deleteWalkSteps(model: WalkSteps)

    @Update
    fun updateWalkSteps(model: WalkSteps)

    @Query("SELECT * FROM tb_steps_counter")
    fun getWalkStepsAll(): List<WalkSteps>

    /**
     * Exact match: only rows whose timeStamp equals this value come back, not a range around it.
     */
    @Query("SELECT * FROM tb_steps_counter WHERE timeStamp=:date")
    fun getWalkStepsAllByDate(date: Long): List<WalkSteps>
}
