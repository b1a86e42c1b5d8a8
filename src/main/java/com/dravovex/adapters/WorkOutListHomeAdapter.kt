/*
 * Binds each WorkOutDaysModel to a card whose "Day N" label comes from the card's position rather
 * than from the model, so list order fixes the numbering. The first three exercises fill three
 * fixed rows through showExercise, which hides a row when the day has fewer exercises. The image
 * is looked up with appId, and both the card and its start button call the same listener.
 */
package com.dravovex.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dravovex.R
import com.dravovex.app.BasicApp
import com.dravovex.databinding.AdapterItemWorkoutBinding
import com.dravovex.models.WalkExercise
import com.dravovex.models.WorkOutDaysModel
import com.dravovex.utils.showTotalDuration

import java.util.ArrayList

/**
 * The Home tab's day cards: "Day N", the day's total minutes and image (looked up with the plan's
 * appId), and its first three exercises with their lengths. A tap on the card or its start button
 * hands the day and its position to the listener.
 */
class WorkOutListHomeAdapter(
        var appId: String,
        var sliderItems: ArrayList<WorkOutDaysModel>,
        val mContext: Context,
        val listener: (WorkOutDaysModel, Int) -> Unit) : RecyclerView.Adapter<WorkOutListHomeAdapter.DefaultViewHolder>() {

    override fun getItemCount(): Int {
        return sliderItems.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder {
        val binding = AdapterItemWorkoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DefaultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DefaultViewHolder, position: Int) {
        holder.bind(sliderItems[position], position)
    }

    inner class DefaultViewHolder(val binding: AdapterItemWorkoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(workOutDaysModel: WorkOutDaysModel, position: Int) {
            // Position 0 shows "Day 1", position 1 "Day 2".
            binding.tvDay.text = "${mContext.getString(R.string.day)} ${position + 1}"
            binding.textView23.text = workOutDaysModel.title
            showTotalDuration(workOutDaysModel.exercises, binding.tvTotalDuration)
            // No lock applies to plan days.
            binding.imgLock.visibility = View.GONE

            val exercises = workOutDaysModel.exercises
            // getOrNull gives null past the end of the list, so a two-exercise day hides the third
            // row; exercises after the third are never shown.
            showExercise(exercises.getOrNull(0), binding.exLayout1, binding.tvWorkout1, binding.tvWorkoutTime)
            showExercise(exercises.getOrNull(1), binding.exLayout2, binding.tvWorkout2, binding.tvWorkoutTime2)
            // The third row has no container view, so only its title and time are hidden.
            showExercise(exercises.getOrNull(2), null, binding.tvWorkout3, binding.tvWorkoutTime3)

            // Any exception from the image lookup or from loading is caught and ignored, leaving
            // img1 as it was.
            try {
                BasicApp.appUtils.showImage(BasicApp.appPref.getImageFromArray(workOutDaysModel.image, appId), binding.img1, mContext)
            } catch (e: Exception) {

            }
            binding.cardMain.setOnClickListener {
                listener(workOutDaysModel, position)
            }
            binding.buttonStart.setOnClickListener {
                listener(workOutDaysModel, position)
            }
        }

        /**
         * Views are made visible again on each bind because a recycled holder may have had them
         * hidden by a shorter day.
         */
        private fun showExercise(exercise: WalkExercise?, row: View?, title: TextView, time: TextView) {
            if (exercise == null) {
                row?.visibility = View.GONE
                title.visibility = View.GONE
                time.visibility = View.GONE
                return
            }
            row?.visibility = View.VISIBLE
            title.visibility = View.VISIBLE
            time.visibility = View.VISIBLE
            title.text = BasicApp.appPref.getTitleFromArray(exercise.title)
            // Same rule as the day screen's list: 90 shows "1 min 30 sec", 60 shows "1 min", 30
            // shows "30 sec".
            time.text = when {
                exercise.duration % 60 == 0 -> "${exercise.duration / 60} min"
                exercise.duration > 60 -> "${exercise.duration / 60} min ${exercise.duration % 60} sec"
                else -> "${exercise.duration} sec"
            }
        }
    }
}
