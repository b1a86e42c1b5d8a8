/*
 * Prepares and launches a workout session. It stores the chosen day, resets the saved progress
 * keys in a private preferences file, and copies each exercise of the day into an Exercise with a
 * looked-up title. It then starts ExerciseActivity with the list, the summed duration and the
 * day's details as extras. The work runs in a coroutine on the IO dispatcher, so the function
 * returns before the screen opens.
 */
package com.dravovex.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.dravovex.app.BasicApp
import com.dravovex.aravind.Exercise
import com.dravovex.aravind.ExerciseActivity
import com.dravovex.models.WorkOutDaysModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun Context.startAraviundWork(workOutDaysModel: WorkOutDaysModel, currentActiveDay: Int) {

    val prefs = getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
    // The day is stored as a String, so readers must parse it back to a number.
    prefs.edit().putString("currentActiveDay", currentActiveDay.toString()).apply()

    Log.e("kfjfksd", "_id-> ${workOutDaysModel._id}")
    Log.e("kfjfksd", "__v -> ${workOutDaysModel.__v}")
    Log.e("kfjfksd", "__v -> ${BasicApp.appPref.currentDayCode}")

    MainScope().launch {
        withContext(Dispatchers.IO){
            val exerciseList = ArrayList<Exercise>()

            val intent = Intent(applicationContext, ExerciseActivity::class.java)

            // Resets session progress so the next session begins at the first exercise with zero
            // elapsed time and zero MET sum. Each key is committed by its own asynchronous apply.
            prefs.edit().putBoolean("isPlaying", false).apply()
            prefs.edit().putBoolean("fromBottomSheet", false).apply()
            prefs.edit().putInt("currentDuration", 0).apply()
            prefs.edit().putInt("currentExercisePosition", 0).apply()
            prefs.edit().putLong("totalWorkoutTime", 0L).apply()
            prefs.edit().putFloat("metValueSum", 0f).apply()
            prefs.edit().putBoolean("walked", true).apply()
            prefs.edit().putBoolean("exerciseExit", true).apply()

            // Sums each exercise's duration. For durations 30, 45 and 60 the total is 135, which
            // is passed on as a Long.
            var totalDuration = 0
            for (i in workOutDaysModel.exercises) {
                totalDuration += i.duration
                // A Gson round trip maps the model's exercise to Exercise by matching JSON field
                // names.
                val myString = Gson().toJson(i)
                val exercise = Gson().fromJson(myString, Exercise::class.java)
                exercise.setTitle(BasicApp.appPref.getTitleFromArray(i.title))
                exerciseList.add(exercise)
            }
            // Clears the paused status, so the new session doesn't count as resuming a paused one.
            AppPref(applicationContext).setPausedWorkoutStatus(false)

            Log.e("skldjhsalkd","lisy-> ${BasicApp.gson.toJson(exerciseList)}")
            // The list travels as one string built by Exercise's own serializer, not as parcelable
            // objects.
            intent.putExtra("exercises", Exercise.toExerciseArrayString(exerciseList))
            intent.putExtra("isHero", workOutDaysModel.isHero)
            intent.putExtra("totalDuration", totalDuration.toLong())
            intent.putExtra("loop", workOutDaysModel.loop)
            // The stored image value is resolved through the app preferences before it is sent.
            intent.putExtra("imageUrl", BasicApp.appPref.getImageFromArray(workOutDaysModel.image))
            intent.putExtra("pack_name", workOutDaysModel.title)
            intent.putExtra("exerciseStart", true)

            startActivity(intent)

        }
    }

}
