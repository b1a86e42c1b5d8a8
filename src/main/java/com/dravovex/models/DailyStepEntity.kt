/*
 * Immutable per-date record of steps against a goal, with distance, calories and duration; it is
 * not Serializable.
 */
package com.dravovex.models

data class DailyStepEntity(
    val date: String,
    val steps: Long,
    val goal: Int,
    val goalReached: Boolean,
    val distanceMeters: Double,
    val calories: Double,
    val durationMillis: Long
)
