/*
 * Serializable sample of a Long timestamp, step count and nullable duration defaulting to zero.
 */
package com.dravovex.models

import java.io.Serializable

data class WalkSteps
    (var timeStamp:Long,var steps:Int,var duration:Long?=0)
    :Serializable
