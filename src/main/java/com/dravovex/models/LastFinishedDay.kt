/*
 * Mutable, serializable record of a timestamp string, plan name and day number.
 */
package com.dravovex.models

import java.io.Serializable

data class LastFinishedDay
    (
    var timestamp: String, var planName:String,var dayNo:Int
):Serializable
