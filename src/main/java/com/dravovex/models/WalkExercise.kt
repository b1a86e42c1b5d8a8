package com.dravovex.models

import java.io.Serializable

/**
 * title is an Int index into the workouts table; desc is the exercise's description text.
 */
data class WalkExercise(
    val _id: String,
    val desc: String?,
    val duration: Int,
    val loop: Int,
    val title: Int,
    val video: String
):Serializable
