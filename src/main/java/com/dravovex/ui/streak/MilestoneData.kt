/*
 * Holds a milestone's title and description, with an optional streak count and image URL.
 */
package com.dravovex.ui.streak

data class MilestoneData(
    val title: String,
    val description: String,
    val streakCount: Int?,
    val imageUrl: String?
)
