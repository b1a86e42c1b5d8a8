/*
 * After a streak is logged, this class polls a JSON string that AppPref stores under
 * streakDataKey. It reads an optional "milestone" object and a "streak" progress object from that
 * string and decides what to show. A milestone is shown as a MilestonePopupDialog under a fixed
 * fragment tag, unless the date key was already recorded in prefs. After it is shown, the date key
 * is written to prefs. Otherwise the progress values are shown in a small PopupWindow card that
 * closes itself after four seconds. progressPopupWindow is the shared state: each new card and
 * each milestone dialog first clears the previous card through dismissAll.
 */
package com.dravovex.ui.streak

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.dravovex.R
import com.dravovex.utils.AppPref
import com.dravovex.widget.streakw.StreakWidgetWorker
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Handles:
 * - Progress "popup card" (PopupWindow)
 * - Milestone achievement popup logic (only once per date key)
 */
class StreakPopupUtil(
    private val fragment: Fragment,
    private val lifecycleOwner: LifecycleOwner,
    private val rootView: View,
    private val prefs: SharedPreferences,
    private val appPref: AppPref,
    private val isStreakEnabledProvider: () -> Boolean,
    private val onOpenStreaks: () -> Unit,
    private val streakDataKey: String = "streakData",
    private val popupShownDateKey: String = "streak_popup_shown_date"
) {
    /**
     * The progress card that is currently shown, or null. It is cleared by dismissAll, and by the
     * auto-dismiss callback only while it still refers to that same window.
     */
    private var progressPopupWindow: PopupWindow? = null

    fun dismissAll() {
        // Exceptions from dismiss are swallowed so that the reference is still cleared on the next
        // line.
        try { progressPopupWindow?.dismiss() } catch (_: Exception) {}
        progressPopupWindow = null
    }

    /**
     * Call this after a streak has been logged successfully.
     * It waits briefly for streakData to be saved in AppPref.
     */
    fun handleStreakLogged(dateKey: String) {
        lifecycleOwner.lifecycleScope.launch {
            // If no streak data arrives within the wait window, neither popup is shown and the
            // hook is not called.
            val raw = waitForStreakData() ?: return@launch

            val milestone = parseMilestoneFromStreakData(raw)
            val progress = parseProgressFromStreakData(raw)

            // if milestone exists => show popup, else show progress card
            if (milestone != null && shouldShowMilestonePopup(dateKey)) {
                // A milestone takes priority over the card. If the milestone was already shown for
                // this date key, the else branch shows the progress card instead.
                dismissAll()
                showMilestonePopupNow(dateKey, milestone)
            } else if (progress != null) {
                showProgressCardPopup(progress)
            }

            // Hook called whenever progress data is present
            if (progress != null) {
                // This runs whenever progress parsed, whichever popup was chosen above.
                onAfterEachStreakLogged(progress.current, progress.next)
            }
        }
    }

    private fun onAfterEachStreakLogged(currentStreak: Int, nextMilestoneAt: Int) {
    }

    // -----------------------
    // Milestone handling
    // -----------------------

    private fun shouldShowMilestonePopup(dateKey: String): Boolean {
        val fm = fragment.parentFragmentManager
        if (!fragment.isAdded) return false
        if (fm.isStateSaved) return false
        // The fixed tag check stops a second milestone dialog from stacking on one that is already
        // open.
        if (fm.findFragmentByTag("milestone_goal_reached") != null) return false
        return !isMilestonePopupShownFor(dateKey)
    }

    private fun showMilestonePopupIfAvailable(dateKey: String) {
        val fm = fragment.parentFragmentManager
        if (!fragment.isAdded || fm.isStateSaved ) return
        if (fm.findFragmentByTag("milestone_goal_reached") != null) return
        if (isMilestonePopupShownFor(dateKey)) return

        lifecycleOwner.lifecycleScope.launch {
            // poll for milestone data without blocking the UI
            var data: MilestoneData? = null
            // This polls the stored JSON up to 16 times, with 250 ms delays between reads that
            // find no milestone.
            repeat(16) {
                data = parseMilestoneFromStreakData(appPref.getData(streakDataKey))
                if (data != null) return@repeat
                delay(250)
            }
            val m = data ?: return@launch
            // The fragment and manager state are checked again because they may have changed while
            // the coroutine was suspended.
            if (!fragment.isAdded) return@launch
            if (fm.isStateSaved) return@launch
            if (fm.findFragmentByTag("milestone_goal_reached") != null) return@launch

            val dialog = MilestonePopupDialog.newInstance(
                title = m.title,
                description = m.description,
                streakCount = m.streakCount,
                imageUrl = m.imageUrl,
                showViewStreaks = isStreakEnabledProvider()
            )
            dialog.onViewStreaksClicked = { onOpenStreaks() }
            dialog.onCloseClicked = { /* no-op */ }

            dialog.show(fm, "milestone_goal_reached")

            // mark shown only after show() call
            markMilestonePopupShownFor(dateKey)
            // refresh the streak widget
            fragment.context?.let { StreakWidgetWorker.startNow(it, true) }
        }
    }

    private fun showMilestonePopupNow(dateKey: String, m: MilestoneData) {
        val fm = fragment.parentFragmentManager
        // These are the same guards as shouldShowMilestonePopup, repeated here so that this method
        // is safe to call on its own.
        if (!fragment.isAdded) return
        if (fm.isStateSaved) return
        if (fm.findFragmentByTag("milestone_goal_reached") != null) return
        if (isMilestonePopupShownFor(dateKey)) return

        val dialog = MilestonePopupDialog.newInstance(
            title = m.title,
            description = m.description,
            streakCount = m.streakCount,
            imageUrl = m.imageUrl,
            showViewStreaks = isStreakEnabledProvider()
        )
        dialog.onViewStreaksClicked = { onOpenStreaks() }
        dialog.onCloseClicked = { /* no-op */ }

        dialog.show(fm, "milestone_goal_reached")
        // The date key is only recorded when show() was actually reached. If an early return
        // happens, a later call for the same key can still show the dialog.
        markMilestonePopupShownFor(dateKey)
        fragment.context?.let { StreakWidgetWorker.startNow(it, true) }
    }

    private fun isMilestonePopupShownFor(dateKey: String): Boolean {
        // Only one date key is stored. For example, after marking "A" and then "B", a check for
        // "A" returns false again.
        return prefs.getString(popupShownDateKey, null) == dateKey
    }

    private fun markMilestonePopupShownFor(dateKey: String) {
        // apply() updates the in-memory prefs at once and writes to disk in the background, so an
        // immediate isMilestonePopupShownFor sees the new key.
        prefs.edit().putString(popupShownDateKey, dateKey).apply()
    }

    private data class ProgressData(
        val current: Int,
        val next: Int
    )

    private fun parseMilestoneFromStreakData(rawJson: String?): MilestoneData? {
        /**
         * A blank value or the literal text "null" counts as no data.
         */
        if (rawJson.isNullOrBlank() || rawJson == "null") return null
        return try {
            val json = JSONObject(rawJson)
            val milestone = json.optJSONObject("milestone") ?: return null

            val title = milestone.optString("name", "").trim()
            val desc = milestone.optString("description", "").trim()
            // A missing, zero or negative count becomes null.
            val streakCount = milestone.optInt("streakCount", 0).takeIf { it > 0 }

            val imageUrl = milestone.optString("imageColoredUrl", "")
                .trim()
                .takeIf { it.isNotEmpty() }

            // Example: {"milestone":{"name":"Week"}} gives MilestoneData("Week", "", null, null),
            // while an object with an empty name and empty description gives null.
            if (title.isEmpty() && desc.isEmpty()) null
            else MilestoneData(title, desc, streakCount, imageUrl)
        } catch (_: Exception) {
            // Malformed JSON yields null instead of throwing.
            null
        }
    }

    private fun parseProgressFromStreakData(rawJson: String?): ProgressData? {
        if (rawJson.isNullOrBlank() || rawJson == "null") return null
        return try {
            val json = JSONObject(rawJson)
            val streakObj = json.optJSONObject("streak") ?: return null
            val current = streakObj.optInt("current_streak", -1)
            val next = streakObj.optInt("next_milestone_at", -1)
            // Example: {"streak":{"current_streak":3,"next_milestone_at":7}} gives ProgressData(3,
            // 7), which the card shows as "3/7". A missing field defaults to -1 and rejects the
            // whole object.
            if (current <= 0 || next <= 0) null else ProgressData(current, next)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Waits for AppPref.getData(streakDataKey) to contain JSON.
     */
    private suspend fun waitForStreakData(
        maxWaitMs: Long = 1500L,
        intervalMs: Long = 100L
    ): String? {
        // With the defaults, 1500 / 100 gives 15 attempts. coerceAtLeast keeps at least one
        // attempt when intervalMs is larger than maxWaitMs.
        val attempts = (maxWaitMs / intervalMs).toInt().coerceAtLeast(1)
        repeat(attempts) {
            val raw = appPref.getData(streakDataKey)
            if (!raw.isNullOrBlank() && raw != "null") return raw
            delay(intervalMs)
        }
        // One last read after the final delay catches data that was written during that last
        // sleep, so the defaults perform 16 reads in total.
        val finalRaw = appPref.getData(streakDataKey)
        return if (finalRaw.isNullOrBlank() || finalRaw == "null") null else finalRaw
    }

    private fun downloadBitmap(url: String): Bitmap? {
        return try {
            // This call blocks on the network, so it has to run off the main thread. Both timeouts
            // are 8 seconds.
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.connectTimeout = 8000
            conn.readTimeout = 8000
            conn.instanceFollowRedirects = true
            // use() closes the stream. decodeStream returns null when the bytes are not a
            // decodable image.
            conn.inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (_: Exception) {
            null
        }
    }

    /*** Progress popup card */
    private fun showProgressCardPopup(progress: ProgressData) {
        // requireContext below would throw if the fragment were not added.
        if (!fragment.isAdded) return

        // Only one progress card is visible at a time.
        dismissAll()

        val ctx: Context = fragment.requireContext()
        val inflater = LayoutInflater.from(ctx)
        // The view is inflated without a parent, so its size comes from the WRAP_CONTENT values
        // passed to the PopupWindow.
        val popupView = inflater.inflate(R.layout.popup_streak_progress_card, null, false)

        val bgCard = popupView.findViewById<CardView>(R.id.streak_card)
        val tvProgress = popupView.findViewById<TextView>(R.id.streak_progress_text)
        val lottieFire = popupView.findViewById<LottieAnimationView>(R.id.lottie_fire)

        // text
        tvProgress.text = "${progress.current}/${progress.next}"

        // play the fire animation
        try {
            // Animation errors are ignored so the card is still shown.
            lottieFire.playAnimation()
        } catch (_: Exception) { /* ignore */
        }

        // click -> open streaks
        bgCard.setOnClickListener {
            onOpenStreaks()
            // Tapping the card opens streaks and closes the card.
            dismissAll()
        }

        // Being focusable, touchable outside and having a transparent background lets a tap
        // outside the card dismiss it.
        val popup = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            elevation = 24f
        }
        progressPopupWindow = popup

        // For example, at density 2.75 the offsets become 220 px from the top and 82 px from the
        // end edge.
        val topMarginPx = dp(ctx, 80)
        val rightMarginPx = dp(ctx, 30)

        // Show relative to rootView
        popup.showAtLocation(
            rootView,
            Gravity.TOP or Gravity.END,
            rightMarginPx,
            topMarginPx
        )

        // auto dismiss
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                // This runs 4 seconds after showing. Exceptions from a window that is already
                // dismissed are ignored.
                popup.dismiss()
            } catch (_: Exception) {
            }
            // The identity check keeps the reference to a newer card that replaced this one in the
            // meantime.
            if (progressPopupWindow === popup) progressPopupWindow = null
        }, 4000)
    }

    /**
     * toInt() truncates, so fractional pixels are dropped rather than rounded.
     */
    private fun dp(ctx: Context, value: Int): Int =
        (value * ctx.resources.displayMetrics.density).toInt()
}
