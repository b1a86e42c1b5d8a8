@file:JvmName("DateUtilsKt")

package com.sellelor.pedometer.utils

import android.annotation.SuppressLint
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Despite the name, moves the date by any number of days; a negative amount goes back, e.g. -1
 * gives yesterday at the same time.
 */
fun Date.addOneDayDate(amount: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.DATE, amount)
    return calendar.time
}

@SuppressLint("SimpleDateFormat")
fun Date.getWeekLabel(): String {
    // Uses the device default locale, so labels follow the system language.
    val format = SimpleDateFormat("E") // "E" gives day of the week (e.g., Mon, Tue)
    return format.format(this)
}
/**
 * Year and day of year as text, e.g. "2024-138": the day the step counters keep their count for.
 */
fun getTodayDayKey(): String = Calendar.getInstance().run { "${get(Calendar.YEAR)}-${get(Calendar.DAY_OF_YEAR)}" }

/**
 * Epoch milliseconds as a decimal string, e.g. "1700000000000".
 */
fun getTodayTimeStamp(): String {
    return Date().time.toString()
}
 fun getFormattedDateForDisplayWithoutToday(timestamp: Long): String{
    val calendar = Calendar.getInstance(Locale.ENGLISH)
    calendar.timeInMillis = timestamp
    val date = calendar.time
    // English full weekday with day and short month, e.g. "Monday, 05 Feb".
    return DateFormat.format("EEEE, dd MMM", calendar).toString()
}

fun getFormattedDateForDisplay(timestamp: Long): String{
    val calendar = Calendar.getInstance(Locale.ENGLISH)
    calendar.timeInMillis = timestamp
    val date = calendar.time
    var formattedDate = DateFormat.format("EEEE, dd MMM", calendar)
    val today = Calendar.getInstance(Locale.ENGLISH)

    // Same calendar day as now counts as today
    if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
        calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)){

        // Compares year and day of year in the default time zone, so only the current calendar day
        // maps to "Today".
        return "Today"
    }else{
        return formattedDate.toString()
    }

}
