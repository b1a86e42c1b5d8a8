/*
 * Builds the step counter's ViewModel for ViewModelProvider, passing it the AppPreferences given
 * to the factory; a request for any other ViewModel class fails with IllegalArgumentException.
 */
package com.sellelor.pedometer.ui.stepcounter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sellelor.pedometer.data.local.prefs.AppPreferences

/**
 * Creates the StepCounterViewModel with the preferences it reads.
 */
class StepCounterViewModelFactory(private val prefs: AppPreferences) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of StepCounterViewModel, such as ViewModel
        // itself.
        if (modelClass.isAssignableFrom(StepCounterViewModel::class.java)) {
            return StepCounterViewModel(prefs) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
