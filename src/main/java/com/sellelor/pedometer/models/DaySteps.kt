/*
 * A step count paired with a week label, both mutable.
 */
package com.sellelor.pedometer.models

data class DaySteps( var noOfSteps : Int , var weekLabel : String)
