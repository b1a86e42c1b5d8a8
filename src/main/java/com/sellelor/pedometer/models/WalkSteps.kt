/*
 * A serializable step record made of a timestamp, a step count and a duration that defaults to 0.
 */
package com.sellelor.pedometer.models

import java.io.Serializable

data class WalkSteps(var timeStamp : Long, var steps: Int, var duration: Long? = 0) : Serializable
