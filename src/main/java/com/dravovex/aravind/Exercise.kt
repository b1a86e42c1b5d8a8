package com.dravovex.aravind

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * One exercise of a session: title, description, repeat count and duration in seconds.
 * A list travels between screens as the JSON array written by toExerciseArrayString (keys title,
 * desc, loop, duration, video), the same shape ExerciseActivity saves as "exerciseListVal".
 * title is a private field with explicit accessors so Kotlin callers can use setTitle(...).
 */
class Exercise(
    private var title: String = "",
    var desc: String? = null,
    var loop: Int = 0,
    var duration: Long = 0L,
    var video: String? = null
) {

    fun getTitle(): String {
        return title
    }

    fun setTitle(title: String) {
        this.title = title
    }

    companion object {
        /**
         * A null string throws NullPointerException (parameter check), which the exercise list
         * sheet catches.
         */
        fun parseExerciseArrayString(exercises: String): List<Exercise> {
            val type = object : TypeToken<ArrayList<Exercise>>() {}.type
            return Gson().fromJson<ArrayList<Exercise>>(exercises, type) ?: arrayListOf()
        }

        fun toExerciseArrayString(exercises: List<Exercise>): String {
            return Gson().toJson(exercises)
        }
    }
}
