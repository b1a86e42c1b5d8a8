/*
 * Binds each WorkOutDaysModel of one plan to a horizontal day card. onCreateViewHolder inflates
 * the card layout through view binding. onBindViewHolder passes the item and its adapter position
 * to DefaultViewHolder.bind, which fills in the label, the summed duration and the image, and sets
 * the tap callback.
 */
package com.dravovex.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dravovex.R
import com.dravovex.app.BasicApp
import com.dravovex.databinding.AdapterItemWorkoutHorizontalBinding
import com.dravovex.models.WorkOutDaysModel
import com.dravovex.utils.showTotalDuration

import java.util.ArrayList

/**
 * Day cards of one plan in a horizontal row: "Day N", total minutes and the day's image (looked up
 * with the plan's appId). A tap hands the day and its position to the listener.
 */
class WorkOutListHomeAdapterHorizontal(
        var appId: String,
        var sliderItems: ArrayList<WorkOutDaysModel>,
        val mContext: Context,
        val listener: (WorkOutDaysModel, Int) -> Unit) : RecyclerView.Adapter<WorkOutListHomeAdapterHorizontal.DefaultViewHolder>() {

    override fun getItemCount(): Int {
        return sliderItems.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder {
        val binding = AdapterItemWorkoutHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DefaultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DefaultViewHolder, position: Int) {
        holder.bind(sliderItems[position], position)
    }

    inner class DefaultViewHolder(val binding: AdapterItemWorkoutHorizontalBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(workOutDaysModel: WorkOutDaysModel, position: Int) {
            // Days are numbered from one: position 0 shows the day string followed by 1, and
            // position 4 shows it followed by 5.
            binding.tvDay.text = "${mContext.getString(R.string.day)} ${position + 1}"
            showTotalDuration(workOutDaysModel.exercises, binding.tvTime)
            try {
                // The model's image and appId go through getImageFromArray, and the result is
                // shown in imgImage. An exception from either call is caught, so the day text and
                // the click are still set.
                BasicApp.appUtils.showImage(BasicApp.appPref.getImageFromArray(workOutDaysModel.image, appId), binding.imgImage, mContext)
            } catch (e: Exception) {

            }
            binding.root.setOnClickListener {
                listener(workOutDaysModel, position)
            }
        }
    }
}
