package com.dravovex.activities

import com.dravovex.R
import com.dravovex.databinding.ActivitySingleDayWalkViewBinding
import com.dravovex.utils.showTotalDuration
import com.dravovex.utils.startAraviundWork

/**
 * The day screen as SinglePlanViewActivity opens it: same job as ChooseWorkout, on the
 * activity_single_day_walk_view layout; the day comes in "currentActiveDay" (absent for the
 * plan's header card, which shows day 1).
 */
class SingleDayWalkView : ChooseWorkout() {

    override fun showDay() {
        val binding = ActivitySingleDayWalkViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val day = intent.getStringExtra("currentActiveDay")?.toIntOrNull() ?: 1
        binding.textView21.text = "${getString(R.string.day)} $day"
        showTotalDuration(workOutDaysModel.exercises, binding.textView10)
        binding.imageView17.setOnClickListener { finish() }
        showExercises(binding.rcViewExercise)
        binding.startWorkout.setOnClickListener { startAraviundWork(workOutDaysModel, day) }
    }
}
