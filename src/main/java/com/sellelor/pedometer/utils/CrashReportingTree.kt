/*
 * Sends Timber log calls of info priority and above to Firebase Crashlytics as non-fatal reports,
 * and drops verbose and debug calls. Each report first stores the message under a custom key, then
 * records the passed throwable, or an Exception built from the message when none is passed.
 */
package com.sellelor.pedometer.utils

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import timber.log.Timber

class CrashReportingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return
        }

        FirebaseCrashlytics.getInstance().apply {
            setCustomKeys {
                key(CRASHLYTICS_KEY_MESSAGE, message)
            }

            if (t != null) {
                recordException(t)
            } else {
                recordException(Exception(message))
            }
        }
    }

    companion object {
        private const val CRASHLYTICS_KEY_MESSAGE = "message"
    }
}
