package com.sellelor.pedometer.ui.stepcounter

/**
 * Lets a caller ask its implementer to load weekly progress; the call takes no arguments and
 * returns nothing.
 */
interface WeeklyProgressRequester {
    fun requestWeeklyProgress()
}
