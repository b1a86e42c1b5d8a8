/*
 * Keeps at most one non-cancelable spinner dialog at a time in a process-wide singleton; each show
 * dismisses the previous dialog first, and passing false dismisses it.
 */
package com.dravovex.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.ProgressBar

object ProgressDialogUtil {
    private var progressDialog: AlertDialog? = null

    fun showProgressDialog(context: Context, show: Boolean) {
        if (show) {
            // Without this, an earlier dialog would stay on screen with no reference left to close
            // it.
            dismissProgressDialog() // Dismiss any existing dialog
            val progressBar = ProgressBar(context)
            val builder = AlertDialog.Builder(context)
                .setView(progressBar)

            progressDialog = builder.create()
            // The transparent window background leaves only the spinner visible.
            progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = progressDialog?.window?.attributes
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.CENTER
            }
            progressDialog?.window?.attributes = layoutParams
            // Back presses and outside touches do not close it, so the caller must hide it
            // explicitly.
            progressDialog?.setCancelable(false) // Prevent cancellation
            progressDialog?.show()
        } else {
            dismissProgressDialog()
        }
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
        // Clearing the reference makes repeated dismiss calls do nothing.
        progressDialog = null
    }
}
