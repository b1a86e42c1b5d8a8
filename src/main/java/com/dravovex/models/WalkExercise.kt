package com.dravovex.models

import java.io.Serializable

/**
 * desc and title are Int, unlike video and _id, which are String.
 */
data class WalkExercise(
    val _id: String,
    val desc: Int,
    val duration: Int,
    val loop: Int,
    val title: Int,
    val video: String
):Serializable
