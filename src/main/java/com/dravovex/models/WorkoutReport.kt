package com.dravovex.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One finished workout, kept in the tb_workout_report table. Every value is text: distance and
 * caloriesBurned as numbers, duration in milliseconds, day as yyyy-MM-dd, timestamp as epoch
 * milliseconds of that day's midnight and code as "W<week>D<day>". A null tId lets Room pick the
 * key on insert.
 */
@Entity(tableName = "tb_workout_report")
data class WorkoutReport(
    @PrimaryKey(autoGenerate = true) var tId: Int? = null,
    var day: String? = null,
    var distance: String? = null,
    var caloriesBurned: String? = null,
    var duration: String? = null,
    var code: String? = null,
    var timestamp: String? = null,
    var planName: String? = null
) : Serializable
