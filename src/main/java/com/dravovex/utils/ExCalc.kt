/*
 * Estimates calories from a duration in minutes with a fixed profile of weight 70, height 170 and
 * age 24, and the first MET value in the table.
 */
package com.dravovex.utils

import android.content.Context

class ExCalc(val context: Context) {

    // MET values for different types of physical activities
    var met_values: FloatArray = floatArrayOf(
        2.3f, 3.5f, 3.5f, 1.0f, 3.5f, 9.5f,
        4.3f, 2.3f, 2.8f, 2.0f, 3.5f, 7.0f,
        2.9f, 2.0f, 3.8f, 1.0f, 1.0f, 2.3f,
        3.8f, 3.0f, 8.3f, 4.0f, 2.3f, 3.8f,
        5.3f, 5.3f, 3.3f, 4.3f, 2.5f, 1.0f,
        4.3f, 4.0f, 2.0f, 3.0f, 8.0f, 9.5f,
        3.5f, 5.3f, 3.3f, 3.0f, 3.8f, 5.3f,
        2.0f, 8.0f, 8.0f, 6.0f, 2.0f, 3.5f,
        7.0f, 8.3f, 3.0f, 7.0f, 7.0f, 4.0f,
        7.0f, 3.5f, 2.3f, 2.0f, 3.8f, 1.0f,
        3.0f, 2.0f, 2.5f, 5.0f, 2.3f, 3.5f,
        8.0f, 6.0f, 6.5f, 4.5f, 8.0f, 8.0f,
        6.5f, 3.8f, 8.0f
    )

    /**
     * Recomputed on each read from fixed inputs, so it always returns the same value.
     */
    val bmr : Double
        get(){
            val weight = 70
            val height = 170
            val age = 24
            return (13.397 * weight + 88.362 + (4.799 * height) - (5.677 * age))
        }

    fun kalCalc( durationMin : Long):Double{
        val weight = 70
        val walking_mets = 3.5
        // Float times Double gives a Double: 2.3 × 3.5 = 8.05.
        val metValue = met_values[0] * walking_mets
        // Example: 30 minutes gives 30 × (8.05 × 70) / 100 = 169.05.
        return (durationMin * (metValue * weight) / 100)
    }
    // BMR per hour (bmr / 24) × MET × hours walked: 30 minutes gives 1705.734 / 24 × 2.3 × 0.5 = 81.73.
    fun kalCalcFromBmr( durationMin : Long):Double{
        // Dividing by 60.0 keeps the hours fractional; integer division would turn 30 minutes into
        // 0.
        return bmr * (met_values[0] / 24 * (durationMin / 60.0))
    }

}
