package com.dravovex.widget.streakw

/**
 * One reminder the streak page asks for while a streak is paused (the pausednotifications bridge
 * command of StreaksActivity), read with Gson. scheduled_day is the offset in days from today and
 * time is "HH:mm". The defaults give Gson a no-argument constructor, so a field the page leaves out
 * keeps its default instead of becoming null.
 */
data class StreakNotification(
    val title: String = "",
    val message: String = "",
    val type: String = "",
    val scheduled_day: Int = 0,
    val time: String = ""
)
