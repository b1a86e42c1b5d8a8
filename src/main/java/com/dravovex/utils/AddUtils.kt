package com.dravovex.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

/**
 * Ad loading. No ad network is part of this app, so no ad is loaded or shown: the screen that
 * was to follow the ad (intent), if any, opens at once.
 */
object AddUtils {

    fun loadAd(context: Context, activity: Activity, view: View, intent: Intent?, showAd: Boolean = true) {
        if (intent != null) {
            activity.startActivity(intent)
        }
    }
}
