package com.dravovex.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dravovex.databinding.AdapterItemProgressDayBinding
import com.dravovex.models.DailyStepEntity
import com.dravovex.utils.getWeekLabel

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * One cell per day of the 7-day grid: the weekday label and a ring filled by that day's steps.
 * maxProgress is shared by every cell, so all rings use the same scale.
 */
class DayStepsAdapter(
    private val dayStepsList: ArrayList<DailyStepEntity>,
    val maxProgress: Int
) : RecyclerView.Adapter<DayStepsAdapter.DayStepsHolder>() {

    override fun getItemCount() = dayStepsList.size

    override fun onBindViewHolder(holder: DayStepsHolder, position: Int) =
        holder.bind(dayStepsList[position], maxProgress)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayStepsHolder {
        val binding = AdapterItemProgressDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DayStepsHolder(binding)
    }

    class DayStepsHolder(private val itemBinding: AdapterItemProgressDayBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(dayStep: DailyStepEntity, maxProgress: Int) {
            // A week with no steps has max 0; 100 keeps the ring's maximum positive.
            val max = if (maxProgress <= 0) 100 else maxProgress
            with(itemBinding) {
                // date is the "yyyy-MM-dd" key the rows are stored under.
                val day = runCatching {
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dayStep.date)
                }.getOrNull()
                stepsDay.text = day?.getWeekLabel() ?: dayStep.date
                stepsProgressBar.progressMax = max.toFloat()
                stepsProgressBar.progress = dayStep.steps.coerceAtMost(max.toLong()).toFloat()
            }
        }
    }
}
