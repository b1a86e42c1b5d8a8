package com.dravovex.models

import com.google.gson.JsonArray

/**
 * One plan of a category, as found in plans.all[] of the plans response: its name, number of
 * days, image (handed to AppPref.getImageFromArray with the category's appid) and the days
 * themselves (WorkOutDaysModel JSON), which become SinglePlan.daysJson.
 */
data class WalkingPlan(
    val _id: String? = "",
    val name: String = "",
    val appid: String? = "",
    val noOfDays: Int = 0,
    val imageUrl: String = "",
    val days: JsonArray = JsonArray()
)
