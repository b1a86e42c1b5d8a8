/*
 * Displays one plan received as JSON in the "data" extra. onCreate parses it into singlePlan.
 * updateView then converts each daysJson element into a WorkOutDaysModel and passes that list to
 * showWalkingDaysPlans, and its first day to updateCurrentSelectedPlan. Tapping a day opens
 * SingleDayWalkView with that day as JSON. The select button stores singlePlan as the current plan
 * before returning to HomeActivity.
 */
package com.dravovex.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.dravovex.R
import com.dravovex.adapters.WorkOutListHomeAdapterHorizontal
import com.dravovex.app.BasicApp
import com.dravovex.databinding.ActivitySinglePlanViewBinding
import com.dravovex.models.WorkOutDaysModel
import com.dravovex.utils.showTotalDuration
import com.dravovex.view.onboarding.language.ContextUtils

import java.util.ArrayList

class SinglePlanViewActivity : AppCompatActivity() {
    lateinit var binding: ActivitySinglePlanViewBinding
    lateinit var singlePlan: SinglePlan

    /**
     * Wraps the base context in the saved language before anything uses it, so resources resolve
     * in that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val languageCode = BasicApp.appPref.defaultLanguage
        val context = ContextUtils.updateLocale(newBase, languageCode)
        super.attachBaseContext(context)
    }

    private fun showWalkingDaysPlans(listWalkingPlans: ArrayList<WorkOutDaysModel>) {
        Log.e("afdlkssjlf", listWalkingPlans.size.toString())
        // The adapter reports a zero-based position, so the stored day number is one-based:
        // tapping the third item saves and sends "3".
        val adapter = WorkOutListHomeAdapterHorizontal(singlePlan.appId, listWalkingPlans, applicationContext) { item, i ->
            BasicApp.appPref.putData("currentActiveDay", (i + 1).toString())
            val intent = Intent(applicationContext, SingleDayWalkView::class.java)
            intent.putExtra("data", BasicApp.gson.toJson(item))
            intent.putExtra("currentActiveDay", (i + 1).toString())
            startActivity(intent)
        }
        val layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rcViewPlanDays.layoutManager = layoutManager
        binding.rcViewPlanDays.adapter = adapter

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("dgffg", "SinglePlanViewActivity")
        val languageCode = BasicApp.appPref.defaultLanguage
        ContextUtils.updateLocale(this, languageCode)
        binding = ActivitySinglePlanViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            // If parsing or updateView throws, the exception is swallowed and the screen stays
            // unpopulated.
            singlePlan = Gson().fromJson(intent.getStringExtra("data"), SinglePlan::class.java)
            updateView(singlePlan)
            Log.e("aslkdjhlsakd", Gson().toJson(singlePlan).toString())
        } catch (e: Exception) {

        }

        // Relies on singlePlan having been assigned in the try block above before this listener
        // fires.
        binding.selectCurrentPlan.setOnClickListener {
            BasicApp.appPref.setCurrentSelectedPlan(singlePlan)
            BasicApp.appUtils.showToasty(getString(R.string.plan_changed))
            val intent = Intent(this, HomeActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and drops the activities
            // above it rather than stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }

    /**
     * Errors in parsing or binding are logged and stop the rest of the update; an empty daysJson
     * makes workoutDays[0] throw after the list is shown.
     */
    private fun updateView(singlePlan: SinglePlan) {
        val workoutDays = ArrayList<WorkOutDaysModel>()
        try {
            // Removes every double-quote character, so "Easy" with quotes displays as Easy.
            val name =  singlePlan.name.replace("\"","")
            binding.tvPlanTitle.text = name
            singlePlan.daysJson.forEach { j ->
                workoutDays.add(Gson().fromJson(j, WorkOutDaysModel::class.java))
            }
            showWalkingDaysPlans(workoutDays)
            updateCurrentSelectedPlan(workoutDays[0], name)
            try {
                // The nested catch keeps an image failure from undoing the title, list and summary
                // already bound.
                BasicApp.appUtils.showImage(
                    BasicApp.appPref.getImageFromArray(
                        workoutDays[0].image, singlePlan.appId
                    ), binding.workoutImageView, applicationContext
                )
            } catch (e: Exception) {
                Log.e("alsdkjlsd", e.message.toString())
            }
        } catch (e: Exception) {
            Log.e("afdlkjlf", e.message.toString())

        }


    }

    fun updateCurrentSelectedPlan(workOutDaysModel: WorkOutDaysModel, name: String) {
        binding.exerciseNameText.text = name
        val walkExercise = workOutDaysModel.exercises
        showTotalDuration(walkExercise, binding.workoutTimeTextView)
        binding.tvCurrentPlanTitle.text = workOutDaysModel.title
        // Unlike list taps, this opens the day without storing or passing currentActiveDay.
        binding.clickCurrentPlan.setOnClickListener {
            val intent = Intent(applicationContext, SingleDayWalkView::class.java)
            intent.putExtra("data", BasicApp.gson.toJson(workOutDaysModel))
            startActivity(intent)
        }


    }


}
