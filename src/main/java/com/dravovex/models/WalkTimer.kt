package com.dravovex.models

import java.io.Serializable

/**
 * One update of the walking timer: method is MyForegroundService.METHOD_START, METHOD_SEND_DATA or
 * METHOD_FINISH; future is the timer's full length and millisUntilFinished what is left of it, in
 * milliseconds.
 */
data class WalkTimer(
    var method: Int,
    var future: Long,
    var millisUntilFinished: Long,
    var message: String,
    var subMessage: String) : Serializable
