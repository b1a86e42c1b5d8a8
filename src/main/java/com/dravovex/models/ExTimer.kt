/*
 * Mutable Serializable timer state made of three Long fields and a method string.
 */
package com.dravovex.models

import java.io.Serializable

data class ExTimer(
    var future:  Long,
    var milliLeft: Long,
    var duration: Long,
    var method: String) : Serializable
