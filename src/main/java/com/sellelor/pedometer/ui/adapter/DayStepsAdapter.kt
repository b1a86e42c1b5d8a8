/*
 * Shows one row per WalkSteps entry, with the weekday label of its timestamp and a progress bar
 * filled by its step count. onCreateViewHolder inflates the row binding, onBindViewHolder hands
 * the item and the shared maxProgress to the holder, and bind sets the label and scales the bar.
 */
package com.sellelor.pedometer.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravovex.databinding.AdapterItemProgressDayBinding
import com.sellelor.pedometer.models.WalkSteps
import com.sellelor.pedometer.utils.getWeekLabel
import java.util.Calendar
import java.util.Locale

class DayStepsAdapter(private val dayStepsList: ArrayList<WalkSteps>, val maxProgress: Int) : RecyclerView.Adapter<DayStepsAdapter.WalkStepsHolder>() {

    override fun getItemCount() = dayStepsList.size

    override fun onBindViewHolder(holder: WalkStepsHolder, position: Int) = holder.bind(dayStepsList[position], maxProgress)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalkStepsHolder {
        val binding = AdapterItemProgressDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WalkStepsHolder(binding)
    }

    class WalkStepsHolder(private val itemBinding: AdapterItemProgressDayBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(dayStep: WalkSteps, maxProgress: Int)
        {
            // A zero maxProgress falls back to 100, so the bar never gets a zero maximum.
            val max = if (maxProgress == 0) 100 else maxProgress
            with(itemBinding)
            {
                val calendar = Calendar.getInstance(Locale.ENGLISH)
                calendar.timeInMillis=dayStep.timeStamp
                stepsDay.text=calendar.time.getWeekLabel()
                // Ten is added on top, so a day at the maximum does not quite fill its bar; for
                // example, 5000 steps against a max of 5000 fills 5000/5010 of it.
                val newMax = max+10
                Log.e("progresadasd", "max = $newMax")
                Log.e("progresadasd", "current progress = ${dayStep.steps}")
                stepsProgressBar.progressMax = newMax.toFloat()
                stepsProgressBar.progress = dayStep.steps.toFloat()
            }

        }
    }

}
