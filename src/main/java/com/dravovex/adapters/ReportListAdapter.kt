/*
 * Shows a list of WorkoutReport entries as rows giving a weekday label, calories burned, a
 * duration and a date. The caller supplies the list, a context and a listener. Each row reports
 * TYPE_NORMAL, so every row is a DefaultViewHolder built from the report item layout. That holder
 * formats the report's fields with the getWeekDayString, getFormattedDurationString and
 * getFormattedDateForDisplay helpers. updateList replaces the list object and redraws all rows.
 */
package com.dravovex.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dravovex.R
import com.dravovex.models.WorkoutReport
import com.dravovex.utils.getFormattedDateForDisplay
import com.dravovex.utils.getFormattedDurationString
import com.dravovex.utils.getWeekDayString

import java.util.ArrayList

class ReportListAdapter(
    var sliderItems: ArrayList<WorkoutReport>,
    val mContext: Context,
    val listener: (WorkoutReport, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The count tracks the current sliderItems, so it is only consistent with the screen after
     * updateList or another notify call.
     */
    override fun getItemCount(): Int {
        return sliderItems.count()
    }

    /**
     * Neither bind variant takes the position; only the report at that index and the listener are
     * passed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadingLayout) {
            holder.bind(sliderItems[position], mContext, listener)
        } else if (holder is DefaultViewHolder) {
            holder.bind(sliderItems[position], mContext, listener)
        }
    }

    /**
     * Rows of any type other than TYPE_NORMAL get the loading layout; the parent is passed only
     * for layout params, not attached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_NORMAL) {
            val v =
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_report_workout, parent, false)
            DefaultViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.loading_layout, parent, false)
            LoadingLayout(v)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_NORMAL
    }

    /**
     * The passed list is kept as is, not copied, so the caller's later changes to it reach the
     * rows only after a notify.
     */
    fun updateList(list: ArrayList<WorkoutReport>) {
        sliderItems = list
        notifyDataSetChanged()
    }

    inner class LoadingLayout(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(chat: WorkoutReport, mContext: Context, listener: (WorkoutReport, Int) -> Unit) =
            with(itemView) {

            }
    }

    inner class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(workoutReport: WorkoutReport, mContext: Context, listener: (WorkoutReport, Int) -> Unit) =
            with(itemView) {

                // The four text views are looked up again on every bind rather than cached in the
                // holder.
                val tvCode = itemView.findViewById(R.id.tvCode)  as TextView
                val tvCalBurned = itemView.findViewById(R.id.tvCalBurned) as TextView
                val tvDuration = itemView.findViewById(R.id.tvDuration) as TextView
                val tvDate = itemView.findViewById(R.id.tvDate) as TextView


                // A null code, calories, duration or timestamp, or any formatting error, jumps to
                // the catch. There the first three fields show "0" and the date view is emptied, so
                // it shows no date from a previous binding of this view.
                try {
                    val code = workoutReport.code!!
                    tvCode.text = getWeekDayString(code, itemView.context)
                    // Two decimals, e.g. 12.3456 becomes "12.35"; String.format without a locale
                    // uses the device default, so the separator may be a comma.
                    tvCalBurned.text = String.format("%.2f", workoutReport.caloriesBurned!!.toFloat())
                    tvDuration.text = getFormattedDurationString(workoutReport.duration!!)
                    // The timestamp is widened to Long before formatting, and the helper's result
                    // is turned into a String for the view.
                    tvDate.text = getFormattedDateForDisplay(workoutReport.timestamp!!.toLong(), itemView.context).toString()

                } catch (e: Exception) {
                    tvCode.text = "0"
                    tvCalBurned.text = "0"
                    tvDuration.text = "0"
                    tvDate.text = ""
                }


                itemView.setOnClickListener {

                }
            }
    }

    companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_LOADING = 2
        const val TYPE_MESSAGE = 3
    }


}
