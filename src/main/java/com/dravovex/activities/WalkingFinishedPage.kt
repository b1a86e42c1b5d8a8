/*
 * Shows the summary of a finished walk and lets the user share it as an image. onCreate parses the
 * report passed as JSON in the "data" extra, then fills the views through updateUI, which also
 * stops the foreground service and clears the timer preferences. initUi then wires the buttons.
 * Sharing runs screenShot, which hides the share button and draws the share view into a bitmap,
 * then share, which saves that bitmap to the media store, opens a chooser and shows the button
 * again.
 */
package com.dravovex.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.dravovex.R
import com.dravovex.app.BasicApp
import com.dravovex.databinding.ActivityWalkingFinishedPageBinding
import com.dravovex.models.WorkoutReport
import com.dravovex.service.MyForegroundService
import com.dravovex.utils.convertDurationToFormat
import com.dravovex.utils.getFormattedDuration
import com.dravovex.utils.getWeekDayString
import com.dravovex.view.onboarding.language.ContextUtils

class WalkingFinishedPage : AppCompatActivity() {

    lateinit var binding: ActivityWalkingFinishedPageBinding
    lateinit var workoutReport: WorkoutReport

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installs a VM policy built with no detections, so StrictMode reports no VM-level
        // violations while this screen runs.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        ContextUtils.updateLocale(
            this,
            BasicApp.appPref.defaultLanguage
        )
        super.onCreate(savedInstanceState)
        binding = ActivityWalkingFinishedPageBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        try {
            // A missing or malformed "data" extra, or a null field read in updateUI, throws here;
            // the page then finishes, though initUi below still runs.
            workoutReport = BasicApp.gson.fromJson(
                intent.getStringExtra("data"),
                WorkoutReport::class.java
            )
            updateUI(workoutReport)
            binding.tvWeekDayCode.text = getWeekDayString(
                BasicApp.appPref.currentDayCode,
                applicationContext
            ).toString()
            Log.e(
                "ldkfhldkf",
                workoutReport.duration.toString()
            )
            Log.e(
                "ldkfhldkf",
                getFormattedDuration(
                    workoutReport.duration.toString()
                ).toString()
            )
        } catch (e: Exception) {
            finish()
        }
        initUi()
    }

    override fun attachBaseContext(newBase: Context) {
        val context = ContextUtils.updateLocale(newBase, BasicApp.appPref.defaultLanguage)
        super.attachBaseContext(context)
    }

    @SuppressLint("SetTextI18n")
    fun updateUI(workoutReport: WorkoutReport) {
        // Calories are shown with two decimals, so 12.3456 becomes 12.35; the format uses the
        // default locale, so the decimal separator can differ between languages.
        binding.tvCaloriesBurned.text = String.format("%.2f", workoutReport.caloriesBurned!!.toFloat())
        Log.e("sakldhaks", "report duration-> " + workoutReport.duration!!.toLong())
        Log.e("sakldhaks", "convert report duration-> " + convertDurationToFormat(workoutReport.duration!!.toLong()))
        Log.e("sakldhaks", "appPref duration -> " + BasicApp.appPref.totalPrevDuration)
        // Two thousand is taken off the stored duration before display, so a report duration of
        // 65000 is shown as the formatted value of 63000.
        val d = (workoutReport.duration!!.toLong() - 2000)
        binding.tvWorkoutDuration.text = convertDurationToFormat(d)
        // Once the report has been shown the service is stopped (WorkoutPage2 already stopped it
        // before opening this page, so its calories are saved by now) and then the timer
        // preferences are cleared, so the next walk starts from zero.
        stopAllService()
        BasicApp.appPref.clearAllTimerPrefs()
    }

    fun stopAllService() {
        try {
            stopService(
                Intent(
                    this,
                    MyForegroundService::class.java
                )
            )
        } catch (e: Exception) {
        }
    }

    private fun screenShot(view: View): Bitmap {
        // The button stays hidden until share, or the failure path in initUi, calls
        // hideShareViews(false).
        hideShareViews(true)
        // Width and height come from the laid-out view; if either is zero, createBitmap throws,
        // and the click handler catches it.
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    fun hideShareViews(stat: Boolean) {
        try {
            if (stat) {
                // INVISIBLE rather than GONE keeps the button's space, so the rest of the layout
                // does not shift in the captured image.
                binding.clickShare.isInvisible = true
            } else {
                binding.clickShare.isVisible = true
            }
        } catch (e: Exception) {
        }
    }

    private fun share(bitmap: Bitmap) {
        // Saves the bitmap into the shared image store and returns a content URI string, which is
        // parsed and attached as EXTRA_STREAM.
        val path =
            MediaStore.Images.Media.insertImage(
                contentResolver,
                bitmap, "title", null
            )
        val uri =
            Uri.parse(path)
        val intent =
            Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            getString(R.string.app_name)
        )
        intent.putExtra(
            Intent.EXTRA_TEXT,
            ""
        )
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(
            Intent.createChooser(
                intent,
                "The progress i made today"
            )
        )
        hideShareViews(false)
    }

    fun initUi() {
        binding.gpsButton.setOnClickListener {
            startActivity(
                Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS
                )
            )
        }
        binding.clickShare.setOnClickListener {
            try {
                share(screenShot(binding.shareView))
            } catch (e: Exception) {
                e.printStackTrace()
                // screenShot hid the button; a failed share must bring it back.
                hideShareViews(false)
            }
        }
    }
}
