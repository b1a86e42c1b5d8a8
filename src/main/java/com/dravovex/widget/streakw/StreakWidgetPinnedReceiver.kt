package com.dravovex.widget.streakw

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * Callback of WidgetPreviewActivity's pin request. The request's PendingIntent is immutable, so no
 * widget id arrives here: a pin is recognised by the widget count having grown since the request.
 */
class StreakWidgetPinnedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val countBefore = intent.getIntExtra(EXTRA_WIDGET_COUNT_BEFORE, -1)
        val countNow = StreakWidgetProvider.getWidgetCount(context)
        Log.d(TAG, "pin callback: before=$countBefore now=$countNow")

        if (countBefore < 0 || countNow > countBefore) {
            // Draw the new widget, then let the preview screen close itself.
            StreakWidgetWorker.startNow(context.applicationContext, true)
            context.sendBroadcast(
                Intent(WidgetPreviewActivity.ACTION_WIDGET_PINNED_DONE).setPackage(context.packageName)
            )
        }
    }

    companion object {
        private const val TAG = "StreakWidgetPinned"
        private const val EXTRA_WIDGET_COUNT_BEFORE = "EXTRA_WIDGET_COUNT_BEFORE"
    }
}
