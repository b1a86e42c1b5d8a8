/*
 * Holds a plan's name, its days as raw JSON, and an app id.
 */
package com.dravovex.activities

import com.google.gson.JsonArray

data class SinglePlan(
    val name: String,
    val daysJson: JsonArray,
    val appId: String
)
