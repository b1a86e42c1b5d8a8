/*
 * Immutable value pairing a Celsius reading with its measurement time held as text.
 */
package com.dravovex.test

data class Temperature(
    val celsius: Double,
    val measuredTime: String
)
