/*
 * Shows premium-offer popups and simple alerts as extension functions on Context. The two dialog
 * functions inflate the same premium layout into a Dialog, pick its header icon from the running
 * app's package name, and run the caller's callback when the top chip text is tapped. The
 * PopupWindow function dims the given root view while the same layout is shown. Every variant sets
 * the root view's alpha back to 1 on dismissal or on a caught exception. showAlertHelp takes one
 * of the integer codes declared next to it.
 */
package com.dravovex.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.dravovex.R
import com.dravovex.activities.SplashScreen

fun Context.show7DayPremiumDialog(
    rootView: View,
    startupIntentLocal: Intent? = null,
    onContinueClicked: () -> Unit
): Dialog? {
    // Returns null without showing anything when the receiver is not an Activity, or when that
    // activity is finishing or destroyed.
    val activity = this as? Activity ?: return null
    if (activity.isFinishing || activity.isDestroyed) return null

    var showFailMessage = true
    try {
        Log.e("showIAPtest", "show7DayPremiumDialog called")
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popUpView: View =
            inflater.inflate(R.layout.flash_dialog_premium, null)
        //create the popup window
        val dialog = Dialog(activity)
        // The layout is inflated with no parent, so the Dialog window supplies its layout params.
        dialog.setContentView(popUpView)
        dialog.window?.apply {
            // A transparent window background stops the default dialog frame from showing behind
            // the layout's own shape.
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        val topchiptext: TextView = dialog.findViewById(R.id.topchiptext)
        val gold_icon: ImageView = dialog.findViewById(R.id.gold_icon)
        // Picks the icon from one of four known package names; for any other package the layout's
        // default image stays.
        when (activity.packageName) {
            "running.weightloss.tracker.app" -> {
                gold_icon.setImageResource(R.drawable.splash_running)
            }

            "jogging.distance.tracker.apps" -> {
                gold_icon.setImageResource(R.drawable.splash_jogging)
            }

            "walking.tracker.app.pedometer" -> {
                gold_icon.setImageResource(R.drawable.splash_walking)
            }

            "cycling.distance.tracker.apps" -> {
                gold_icon.setImageResource(R.drawable.splash_cycling)
            }
        }
        // The flag is cleared before dismissing, and the caller's action runs only after the
        // dismiss request.
        topchiptext.setOnClickListener {
            showFailMessage = false
            dialog.dismiss()

            onContinueClicked()
        }

        // Runs on every dismissal: a chip tap, back press, or outside touch. This function never
        // lowers the alpha itself, so this undoes any dimming the caller applied before the call.
        dialog.setOnDismissListener {
            rootView.alpha = 1f
        }

        dialog.setCancelable(true)
        dialog.show()
        // Returned so the caller can dismiss it later; every failure path returns null instead.
        return dialog
    } catch (e: Exception) {
        // Log the actual error
        rootView.alpha = 1f
        // Missing view ids surface here, because assigning a null findViewById result to a
        // non-null view type throws. The alpha is restored and the function returns null.
        Log.e("showIAPtest", "exception " + e.message)
    }

    return null
}

/**
 * Builds the same dialog as above but skips the Activity and lifecycle checks, uses the receiver
 * itself as the Dialog context, and returns nothing, so callers can't dismiss it.
 */
fun Context.show7DayPremiumDialog1(
    rootView: View,
    startupIntentLocal: Intent? = null,
    onContinueClicked: () -> Unit
) {
    var showFailMessage = true
    try {
        Log.e("showIAPtest", "show7DayPremiumDialog called")
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popUpView: View =
            inflater.inflate(R.layout.flash_dialog_premium, null)
        //create the popup window
        val dialog = Dialog(this)
        dialog.setContentView(popUpView)
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        val topchiptext: TextView = dialog.findViewById(R.id.topchiptext)
        val gold_icon: ImageView = dialog.findViewById(R.id.gold_icon)
        val imgBox: RelativeLayout = dialog.findViewById(R.id.imgBox)
        when (packageName) {
            "running.weightloss.tracker.app" -> {
                gold_icon.setImageResource(R.drawable.splash_running)
            }

            "jogging.distance.tracker.apps" -> {
                gold_icon.setImageResource(R.drawable.splash_jogging)
            }

            "walking.tracker.app.pedometer" -> {
                gold_icon.setImageResource(R.drawable.splash_walking)
            }

            "cycling.distance.tracker.apps" -> {
                gold_icon.setImageResource(R.drawable.splash_cycling)
            }
        }
        topchiptext.setOnClickListener {
            showFailMessage = false
            dialog.dismiss()

            onContinueClicked()
        }

        // showFailMessage is false here only when the dismissal came from a chip tap.
        dialog.setOnDismissListener {
            if (!showFailMessage) {

            }

            rootView.alpha = 1f
        }

        dialog.setCancelable(true)
        dialog.show()
    } catch (e: Exception) {
        // Log the actual error
        rootView.alpha = 1f
        Log.e("showIAPtest", "exception " + e.message)
    }
}

fun Context.show7DayPremiumPopup(
    rootView: View,
    startupIntentLocal: Intent? = null,
    onContinueClicked: () -> Unit
) {
    try {
        // The root view is dimmed first, so the catch block below can always undo it.
        rootView.alpha = 0.5f
        //create the popup window
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popUpView: View =
            inflater.inflate(R.layout.flash_dialog_premium, null)
        // Full width, with height taken from the content.
        val width = LinearLayout.LayoutParams.MATCH_PARENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popUpView, width, height)
        // When focusable and outside-touchable, back presses and touches outside dismiss the
        // popup, which fires the listener that restores the alpha.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setOnDismissListener {
            rootView.alpha = 1f
        }
        // Centered on the window that holds rootView with zero offset. If this throws, the catch
        // restores the alpha.
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
    } catch (e: Exception) {
        rootView.alpha = 1f
    }
}


/**
 * Fixed delete confirmation; both buttons only close the dialog.
 */
fun Context.showAlert() {
    AlertDialog.Builder(this)
        .setTitle("Delete entry")
        .setMessage("Are you sure you want to delete this entry?")

        // Specifying a listener allows you to take an action before dismissing the dialog.
        // The dialog is automatically dismissed when a dialog button is clicked.
        .setPositiveButton(android.R.string.yes) { dialog, which ->
        }

        // A null listener allows the button to dismiss the dialog and take no further action.
        .setNegativeButton(android.R.string.no, null)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .show()
}

/**
 * Codes for showAlertHelp; only ALERT_UNDER_MAINTENANCE gets a layout there.
 */
const val HELP_MSG_EDU = 1;
const val HELP_MSG_EXP = 2;
const val HELP_MSG_ACHIEVEMENTS = 3;
const val ALERT_UNDER_MAINTENANCE = 4;


fun Context.showAlertHelp(type: Int) {
    val dialog = Dialog(this)
    // The cancel listener casts the receiver to SplashScreen, so the maintenance code is meant for
    // calls from that screen. Back press cancels and closes it, while outside touches do nothing.
    if (type == ALERT_UNDER_MAINTENANCE) {
        dialog.setContentView(R.layout.popup_under_maintenance)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnCancelListener {
            (this as SplashScreen).finish()
        }

    }
    dialog.show()
}
