/*
 * Turns step data held in AppPreferences into display strings for the step counter screen. On
 * creation it writes fixed height and weight values, then starts three viewModelScope coroutines.
 * These collect the step, walking-time and daily-average flows from prefs and post the results to
 * LiveData. Each step value also yields a progress int, a km distance and a kcal figure.
 * processWeeklySteps averages a list of days, and updatePreference clears stored counters when the
 * day key changes.
 */
package com.sellelor.pedometer.ui.stepcounter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelor.pedometer.data.local.prefs.AppPreferences
import com.sellelor.pedometer.models.WalkSteps
import com.sellelor.pedometer.utils.ExtensionFunctions.asLiveData
import com.sellelor.pedometer.utils.getTodayDayKey
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

class StepCounterViewModel(val prefs: AppPreferences) : ViewModel() {

    private val _noOfSteps = MutableLiveData<String>()

    val noOfSteps: LiveData<String> get() = _noOfSteps.asLiveData()

    private val _dailyAverage = MutableLiveData<String>()

    val dailyAverage: LiveData<String> get() = _dailyAverage.asLiveData()

    private val _miles = MutableLiveData<String>()

    val miles: LiveData<String> get() = _miles.asLiveData()

    private val _calories = MutableLiveData<String>()

    val calories: LiveData<String> get() = _calories.asLiveData()

    private val _walkingTime = MutableLiveData<String>()

    val walkingTime: LiveData<String> get() = _walkingTime.asLiveData()

    private val _noOfStepsProgress = MutableLiveData(0)
    val noOfStepsProgress: LiveData<Int> get() = _noOfStepsProgress.asLiveData()


    init {
        // These values are written before collecting starts, so the distance below uses the height
        // just set.
        prefs.userHeight = "1.65"
        prefs.userWeight = "58"
        updateSteps()
    }

    private fun updateSteps() {
        viewModelScope.launch {
            prefs.stepsFlow.collect { steps ->
                var newSteps = steps
                // For the first value while isRegistered is false, the gap between the incoming
                // count and prefs.newSteps goes to stepDifferenceLong and prefs.newSteps is shown.
                // Setting the flag makes later values skip this branch.
                if (!prefs.isRegistered) {
                    prefs.stepDifferenceLong = steps - prefs.newSteps
                    newSteps = prefs.newSteps
                    prefs.isRegistered = true
                }
                _noOfSteps.value = newSteps.toString()
                _noOfStepsProgress.value = newSteps.toInt()
                val height = prefs.userHeight?.toDouble() ?: 0.0
                // Stride is height × 0.414, e.g. 1.65 × 0.414 × 1000 steps = 683.1 m, then / 1000 =
                // 0.6831, rounded up to "0.69 km".
                val distanceInMeters = (height * 0.414 * newSteps.toDouble())
                val distanceInKm = distanceInMeters / 1000
                // Going through toString keeps the double's printed decimal, so rounding up to two
                // places works on that text.
                val roundedKm = BigDecimal(distanceInKm.toString()).setScale(2, RoundingMode.UP).toString()
                _miles.value = "$roundedKm km"

                // At 0.045 kcal per step, 1000 steps gives "45.00 kcal".
                _calories.value = (newSteps.toDouble() * 0.045).toBigDecimal()
                        .setScale(2, RoundingMode.UP).toString() + " kcal"
            }
        }
        viewModelScope.launch {
            prefs.stepTimeFlow.collect { stepTime ->
                _walkingTime.value = stepTime
                val weight = prefs.userWeight?.toDouble() ?: 0.0
            }

        }
        viewModelScope.launch {
            prefs.dailyAverageFlow.collect { average ->
                _dailyAverage.value = average
            }
        }
    }

    fun processWeeklySteps(list: List<WalkSteps>) {
        // Only nonzero days are divisors, so [0, 3000, 4000] gives 7000 / 2 = 3500, not 2333.
        val countNonZeroElements = list.count { it.steps != 0 }
        var totalSteps = 0
        for (item in list) {
            totalSteps += item.steps
        }
        var avgSteps: String
        if (countNonZeroElements > 0 && totalSteps > 0) {
            avgSteps = (totalSteps / countNonZeroElements.toDouble()).roundToInt().toString()
        } else {
            avgSteps = "0"
        }
        // This shares _dailyAverage with the dailyAverageFlow collector, so whichever posts last
        // is what observers see.
        _dailyAverage.value = " : $avgSteps"
    }

    fun updatePreference() {
        // Year and day of year are compared, so counters reset whenever the date changes.
        val today = getTodayDayKey()
        // The new key is stored first, so a second call on the same day leaves the counters alone.
        if (today != prefs.prevDay) {
            prefs.prevDay = today
            prefs.steps = 0
            prefs.elapsedTimeLong = 0
            prefs.walkTimeInMin = "0"
            prefs.stepDifferenceLong = 0
        }
    }
}
