/*
 * Lifecycle observer that only writes Timber debug lines when its owner starts or pauses; it holds
 * no state and changes nothing else.
 */
package com.sellelor.pedometer.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

class DateResetUtil : DefaultLifecycleObserver{
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Timber.d("onPause")
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Timber.d("onStart")
    }
}
