/*
 * Date helpers built on Calendar in the default time zone: truncating to local midnight, shifting
 * by whole days and formatting the weekday.
 */
package com.dravovex.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Zeroing hour, minute, second and millisecond yields local midnight of the same day, e.g. 14:35
 * becomes 00:00.
 */
fun Date.removeTime(): Date = Calendar.getInstance().apply {
        time = this@removeTime
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    // Add a specific amount of time (e.g., add 1 day)
fun Date.addOneDayDate(amount: Int): Date = Calendar.getInstance().apply {
    time = this@addOneDayDate
    // Adding to DATE carries into month and year, so January 31 plus 1 gives February 1.
    add(
        Calendar.DATE,
        amount
    )
}.time

// Remove a specific amount of time (e.g., remove 1 day)
fun Date.removeOneDayDate(amount: Int): Date = Calendar.getInstance().apply {
    time = this@removeOneDayDate
    // The amount is negated, so passing a negative amount moves the date forward.
    add(
        Calendar.DATE,
        -amount
    )
}.time

fun getTodayDate(): Date = Date().removeTime()

/**
 * Local midnight today as epoch milliseconds, written as a decimal string.
 */
fun getTodayTimeStamp(): String = Date().removeTime().time.toString()

/**
 * Pattern "E" gives the short weekday name in the default locale, e.g. "Mon" in English.
 */
fun Date.getWeekLabel(): String = SimpleDateFormat("E").format(this)

fun getWeekLabelFromTimeStamp() {

}
