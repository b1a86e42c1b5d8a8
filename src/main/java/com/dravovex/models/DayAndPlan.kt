/*
 * Mutable Serializable pair made of a plan name and a day string.
 */
package com.dravovex.models

import java.io.Serializable

data class DayAndPlan(
    var planName: String,
    var day: String) : Serializable
