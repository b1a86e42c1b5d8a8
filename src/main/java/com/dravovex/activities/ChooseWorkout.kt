/*
 * Reads the plan day from the intent in onCreate, then builds the screen through showDay, which a
 * subclass can override to use another layout while reusing showExercises and the adapter.
 * onCreate must assign workOutDaysModel before showDay runs, because both showDay versions and
 * showExercises read it. The adapter turns each exercise's duration, in seconds, into a
 * minutes-and-seconds label.
 */
package com.dravovex.activities

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dravovex.app.BasicApp
import com.dravovex.databinding.ActivityChooseWorkoutBinding
import com.dravovex.databinding.AdapterItemExerciseBinding
import com.dravovex.models.DayAndPlan
import com.dravovex.models.WalkExercise
import com.dravovex.models.WorkOutDaysModel
import com.dravovex.utils.getRowNumber
import com.dravovex.utils.getWeekDayString
import com.dravovex.utils.showTotalDuration
import com.dravovex.utils.startAraviundWork
import com.dravovex.view.onboarding.language.ContextUtils

/**
 * Day screen: the exercises of one plan day (extra "data" = WorkOutDaysModel JSON) and a start
 * button that runs the session through startAraviundWork. The Home tab opens it with "dayAndPlan"
 * (1-based day); SinglePlanViewActivity opens the same screen as SingleDayWalkView, whose layout
 * names the views differently.
 */
open class ChooseWorkout : AppCompatActivity() {
    /**
     * lateinit, so any read before onCreate assigns it throws.
     */
    lateinit var workOutDaysModel: WorkOutDaysModel

    override fun attachBaseContext(newBase: Context) {
        // The saved language is applied to the base context before it is attached, so this
        // screen's resources resolve in that language.
        val context = ContextUtils.updateLocale(newBase, BasicApp.appPref.defaultLanguage)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra makes Gson return null and malformed JSON throws into the catch, so both
        // cases end in the finish below with nothing shown.
        val data: WorkOutDaysModel? = try {
            BasicApp.gson.fromJson(intent.getStringExtra("data"), WorkOutDaysModel::class.java)
        } catch (e: Exception) {
            null
        }
        if (data == null) {
            finish()
            return
        }
        workOutDaysModel = data
        showDay()
    }

    open fun showDay() {
        val binding = ActivityChooseWorkoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        var day = 1
        // day stays 1 when "dayAndPlan" is absent or fails to parse; the empty catch is what keeps
        // that default.
        try {
            day = BasicApp.gson.fromJson(intent.getStringExtra("dayAndPlan"), DayAndPlan::class.java).day.toInt()
        } catch (e: Exception) {
        }
        // The label code is "W", the row from getRowNumber(day), "D" and the day, passed to
        // getWeekDayString.
        binding.tvDaysCode.text = getWeekDayString("W${getRowNumber(day)}D$day", this)
        showTotalDuration(workOutDaysModel.exercises, binding.textView10)
        binding.imgBack.setOnClickListener { finish() }
        showExercises(binding.rcViewExercise)
        // The same day number used for the label goes to startAraviundWork.
        binding.buttonStart.setOnClickListener { startAraviundWork(workOutDaysModel, day) }
    }

    /**
     * Shared with SingleDayWalkView, so it depends only on the RecyclerView passed in, not on
     * either layout's binding.
     */
    fun showExercises(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = DayExercisesAdapter(workOutDaysModel.exercises)
    }

    /**
     * One row per exercise: its looked-up title and its length ("2 min", "2 min 5 sec", "45 sec").
     */
    class DayExercisesAdapter(val exercises: ArrayList<WalkExercise>) : RecyclerView.Adapter<DayExercisesAdapter.ExerciseHolder>() {

        override fun getItemCount(): Int {
            return exercises.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseHolder {
            return ExerciseHolder(AdapterItemExerciseBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ExerciseHolder, position: Int) {
            val exercise = exercises[position]
            holder.binding.tvExTitle.text = BasicApp.appPref.getTitleFromArray(exercise.title)
            // The multiple-of-60 case is tested first, so 60 shows "1 min", 180 shows "3 min", and
            // 0 shows "0 min" rather than "0 sec".
            holder.binding.tvExDuration.text = when {
                exercise.duration % 60 == 0 -> "${exercise.duration / 60} min"
                exercise.duration > 60 -> "${exercise.duration / 60} min ${exercise.duration % 60} sec"
                else -> "${exercise.duration} sec"
            }
        }

        class ExerciseHolder(val binding: AdapterItemExerciseBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
