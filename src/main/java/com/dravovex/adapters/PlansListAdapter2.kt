/*
 * Shows a list of WalkingPlan entries as rows with a name, a day count and an image, and reports a
 * tapped row back to the caller through the listener lambda. Each row reports TYPE_NORMAL, so
 * onCreateViewHolder inflates the pack item layout and onBindViewHolder passes each plan and its
 * position to DefaultViewHolder.bind. updateList swaps in a whole new list and redraws every row.
 * The appid given at construction is passed with each plan's imageUrl to
 * BasicApp.appPref.getImageFromArray to pick the image that BasicApp.appUtils.showImage loads.
 */
package com.dravovex.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dravovex.R
import com.dravovex.app.BasicApp
import com.dravovex.models.WalkingPlan

import java.util.ArrayList

class PlansListAdapter2(
        var appid: String,
        var sliderItems: ArrayList<WalkingPlan>,
        val mContext: Context,
        val listener: (WalkingPlan, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The row count follows whatever list sliderItems points to, so replacing it must be followed
     * by a notify call, which updateList does.
     */
    override fun getItemCount(): Int {
        return sliderItems.count()
    }

    /**
     * The holder class picks which bind runs, and position indexes straight into sliderItems, so
     * the list must match what the RecyclerView was last told about.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadingLayout) {
            holder.bind(sliderItems[position], mContext, listener)
        } else if (holder is DefaultViewHolder) {
            holder.bind(sliderItems[position], mContext, position, listener)
        }
    }

    /**
     * Any viewType other than TYPE_NORMAL gets the loading layout; attachToRoot is false because
     * the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_NORMAL) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_walking_pack_content, parent, false)
            DefaultViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.loading_layout, parent, false)
            LoadingLayout(v)
        }
    }

    /**
     * Every row reports TYPE_NORMAL, so onCreateViewHolder always builds a DefaultViewHolder from
     * the pack item layout.
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_NORMAL
    }

    /**
     * The adapter keeps the caller's list object rather than a copy, so later edits to it show
     * only after another notify.
     */
    fun updateList(list: ArrayList<WalkingPlan>) {
        sliderItems = list
        notifyDataSetChanged()
    }

    inner class LoadingLayout(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(chat: WalkingPlan, mContext: Context, listener: (WalkingPlan, Int) -> Unit) = with(itemView) {

        }
    }

    inner class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(walkingPlan: WalkingPlan, mContext: Context, position: Int, listener: (WalkingPlan, Int) -> Unit) = with(itemView) {
            Log.e("dfldfdsf", "HEREERER")
            // Falls back to the untranslated label if the resource lookup fails
            var daysText = "Days"
            try {
                daysText = mContext.getString(R.string.days_text)
                try {
                    Log.e("dfldfdsf", "TRANSLATED " + daysText)
                } catch (e: Exception) {
                    Log.e("dfldfdsf", e.message.toString())
                }
            } catch (e: Exception) {
                Log.e("dfldfdsf", e.message.toString())
            }
            val packNameTextView = findViewById(R.id.packNameTextView) as TextView
            val totalDaysTextView = findViewById(R.id.totalDaysText) as TextView
            val packImageView = findViewById(R.id.packImageView) as ImageView
            packNameTextView.text = walkingPlan.name
            // With noOfDays 7 and the fallback label this reads "7 Days".
            totalDaysTextView.text = "${walkingPlan.noOfDays} ${daysText}"
            try {
                // If the image lookup or load throws, the image view is cleared so a recycled row
                // shows no other plan's image. The name and day count are set before this, so they
                // still appear.
                BasicApp.appUtils.showImage(BasicApp.appPref.getImageFromArray(walkingPlan.imageUrl, appid), packImageView, itemView.context)
            } catch (e: Exception) {
                packImageView.setImageDrawable(null)
            }
            // Each bind sets a new click listener, replacing the one from the row's previous
            // binding, so a recycled row reports the plan and position it now shows.
            itemView.setOnClickListener {
                listener(walkingPlan, position)
            }
        }
    }

    /**
     * These are the view type codes compared in onCreateViewHolder; getItemViewType only returns
     * TYPE_NORMAL.
     */
    companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_LOADING = 2
        const val TYPE_MESSAGE = 3
    }
}
