/*
 * Small shared UI helpers: a millisecond clock formatter, a read-only LiveData view, visibility
 * toggles for a view and a short toast.
 */
package com.sellelor.pedometer.utils

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Locale
import java.util.concurrent.TimeUnit

object ExtensionFunctions {

    /**
     * Milliseconds as an "HH:mm:ss" clock, e.g. 3,725,000 gives "01:02:05". Hours are not wrapped
     * at 24.
     */
    fun formatToDigitalClock(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        // % 60 keeps only the minutes left after whole hours: 3,725,000 ms is 62 minutes in total,
        // which gives 2.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        // Locale.ENGLISH keeps ASCII digits whatever the device locale is.
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    /** The read-only view of a MutableLiveData. */
    fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

    fun hide(view: View) {
        // GONE, unlike INVISIBLE, also frees the view's space in the layout.
        view.visibility = View.GONE
    }

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
