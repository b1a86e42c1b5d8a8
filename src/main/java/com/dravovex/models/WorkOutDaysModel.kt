package com.dravovex.models

import java.io.Serializable

/**
 * One day of a plan, as found in plans.all[].days[] of the plans response (parsed with Gson).
 * image is the key handed to AppPref.getImageFromArray; each exercise's title is an index resolved
 * with AppPref.getTitleFromArray, and its desc is text.
 */
data class WorkOutDaysModel(
    val _id: String? = "",
    val __v: Int = 0,
    val title: String = "",
    val image: String = "",
    val isHero: Boolean = false,
    val loop: Int = 1,
    val exercises: ArrayList<WalkExercise> = arrayListOf()
) : Serializable
