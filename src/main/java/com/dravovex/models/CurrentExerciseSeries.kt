/*
 * Mutable Serializable snapshot of an exercise series, holding its timer values, list index,
 * resume flag and running totals.
 */
package com.dravovex.models

import java.io.Serializable
import java.util.ArrayList

data class CurrentExerciseSeries(
    var milliLeft:  Long,
    var milliFuture:  Long,
    var currentExIndex: Int,
    var exersiceList:  ArrayList<WalkExercise>,
    var isResume: Boolean,
    var _totalCaloriesBurned: Float,
    var _totalDuration: Long
) : Serializable
