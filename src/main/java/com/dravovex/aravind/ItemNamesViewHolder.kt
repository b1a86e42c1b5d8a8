/*
 * Looks up the card, title and duration views of a list row once, when the holder is created. It
 * exposes them as plain Java fields so binding code can set them on each bind without further
 * lookups.
 */
package com.dravovex.aravind

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dravovex.R

/**
 * Row of the exercise list sheet (bottom_sheet_item_layout, whose root card is exerciseCardView).
 */
class ItemNamesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val exerciseCardView: CardView = itemView.findViewById(R.id.exerciseCardView)

    @JvmField
    val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)

    @JvmField
    val durationTextView: TextView = itemView.findViewById(R.id.durationTextView)
}
