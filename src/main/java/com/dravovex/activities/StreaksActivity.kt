/*
 * Shows a streak web page in a WebView, with a URL built from stored user preferences and today's
 * date. It turns navigations from that page to bridge URLs into native actions: sharing text,
 * closing with a flag recorded, opening MainActivity, or replacing the scheduled streak reminder
 * alarms. onCreate asks for login when no user email is stored, starts the streak widget worker,
 * then loads the page. Reminder alarms use request code 10000 plus the list index.
 * scheduleStreakNotifications writes them and cancelAllStreakNotifications clears codes 10000 to
 * 10049, so both must keep the same base, and cancellation reaches only the first 50 indices.
 */
package com.dravovex.activities

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.dravovex.app.BasicApp
import com.dravovex.databinding.ActivityStreaksActivityBinding
import com.dravovex.view.onboarding.v1.MainActivity
import com.dravovex.widget.streakw.StreakNotification
import com.dravovex.widget.streakw.StreakNotificationReceiver
import com.dravovex.widget.streakw.StreakWidgetWorker

import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class StreaksActivity : AppCompatActivity() {

    lateinit var binding: ActivityStreaksActivityBinding
    val TAG = "StreaksActivityX"

    /**
     * Each possible reminder is looked up by request code with FLAG_NO_CREATE, so nothing new is
     * created and a null result means no alarm with that code exists. The alarm and the
     * PendingIntent are both cancelled, so a later lookup with the same code returns null again.
     */
    private fun cancelAllStreakNotifications() {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        for (i in 0..49) {
            val requestCode = 10000 + i
            // PendingIntent matching compares component, action and data but ignores extras, so
            // this bare intent finds alarms that were scheduled with extras attached.
            val intent = Intent(this, StreakNotificationReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(
                this, requestCode, intent,
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            )
            if (pendingIntent != null) {
                alarmManager.cancel(pendingIntent)
                pendingIntent.cancel()
                Log.d(TAG, "Cancelled streak notification (requestCode=$requestCode)")
            } else {
                Log.d(TAG, "No pending streak notification for requestCode=$requestCode")
            }
        }
    }

    /**
     * Kept so that a repeated call returns early instead of stacking a second dialog over the
     * first.
     */
    private var loginDialog: Dialog? = null

    /**
     * Login is judged only by a stored "user_email". A null, empty or whitespace-only value counts
     * as logged out.
     */
    private fun isUserLoggedIn(): Boolean {
        val email = BasicApp.appPref.getData("user_email")
        return !email.isNullOrBlank()
    }

    /**
     * Builds a modal that cannot be cancelled by touch, and every way out of it dismisses the
     * dialog and finishes the activity. The login button only records "login_requested" before
     * closing; no login screen is started here.
     */
    private fun showLoginRequiredPopup() {
        if (loginDialog?.isShowing == true) return
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(com.dravovex.R.layout.dialog_login_required)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.5f)
        }
        // Returning true consumes every key event, so only BACK on release acts, and all other
        // keys are swallowed while the dialog shows.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dialog.dismiss()
                finish()
            }
            true
        }
        dialog.findViewById<RelativeLayout>(com.dravovex.R.id.btnClose).setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.findViewById<Button>(com.dravovex.R.id.btnLogin).setOnClickListener {
            BasicApp.appPref.putBoolean("login_requested", true)
            dialog.dismiss()
            finish()
        }
        loginDialog = dialog
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityStreaksActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The page is still loaded behind the dialog, but the dialog stays on top until the user
        // leaves the activity.
        if (!isUserLoggedIn()) {
            showLoginRequiredPopup()
        }

        // Started on every creation, whether or not the user is logged in.
        StreakWidgetWorker.startNow(applicationContext, true)
        loadWebView()
    }

    private fun loadWebView() {

        // Each null preference falls back to an empty query value. The date is today, formatted
        // yyyy-MM-dd with the default locale.
        val uri = Uri.parse("https://streakhost.example/firestorm/streak/streak-view/")
            .buildUpon()
            .appendQueryParameter("name", BasicApp.appPref.getData("user_name") ?: "")
            .appendQueryParameter("appname", this.packageName)
            .appendQueryParameter("userId", BasicApp.appPref.getData("user_email") ?: "")
            .appendQueryParameter("is-premium-active", if (BasicApp.appPref.isUserHasPremium) "1" else "0")
            .appendQueryParameter("lang", BasicApp.appPref.getDefaultLanguage())
            .appendQueryParameter("date", SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()))
            .build()

        val webview = binding.webview

        // Scripts must run for the page to work, and its requests to the app arrive only as
        // navigations handled by the client below.
        webview.settings.javaScriptEnabled = true
        webview.settings.domStorageEnabled = true
        webview.settings.loadsImagesAutomatically = true
        webview.settings.useWideViewPort = true
        webview.settings.loadWithOverviewMode = true
        webview.settings.displayZoomControls = false
        webview.settings.builtInZoomControls = false
        webview.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webview.webViewClient = object : WebViewClient() {

            // This String overload is the one overridden. The URL is percent-decoded before
            // matching, so the JSON payload after each bridge prefix arrives as plain text.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                val decodedUrl = java.net.URLDecoder.decode(url, "utf-8")
                // Bridge actions are honoured only while the WebView's current page has the streak
                // URL's host. An empty current URL parses to a null host and never matches.
                val fromStreakPage = Uri.parse(view?.url ?: "").host == uri.host

                if(fromStreakPage && decodedUrl.startsWith("http://appbridge.example/share/")){
                    // The text after the prefix must be a JSON object holding a string
                    // "shareMessage". Index 1 of the split is the text between the first and any
                    // second occurrence of the prefix.
                    var shareMessage = JsonParser.parseString(decodedUrl.split("http://appbridge.example/share/")[1]).asJsonObject.get("shareMessage").asString
                    Log.e(TAG,shareMessage)
                    shareStreakMessage(shareMessage)
                }

                // Records "openStepsFrag" and closes this activity, returning to whatever screen
                // lies beneath it.
                if(fromStreakPage && decodedUrl.startsWith("http://appbridge.example/trigger-transcription")){
                    BasicApp.appPref.putBoolean("openStepsFrag", true)
                    finish()
                }

                // This activity is not finished, so it stays under MainActivity on the back stack.
                if(fromStreakPage && decodedUrl.startsWith("http://appbridge.example/premium-page")){
                    val intent = Intent(webview.context, MainActivity::class.java)
                    intent.putExtra("fromCardView", "fromCardView")
                    startActivity(intent)
                }

                // The payload must be a JSON array of StreakNotification objects. A malformed
                // payload throws during parsing, before any cancel, so the existing alarms stay in
                // place, and the exception is swallowed.
                if(fromStreakPage && decodedUrl.startsWith("http://appbridge.example/pausednotifications/")){
                    try{
                        var schedule_notifications = ArrayList<StreakNotification>()
                        var tempArray = JsonParser.parseString(decodedUrl.split("http://appbridge.example/pausednotifications/")[1]).asJsonArray
                        // A non-empty array replaces the scheduled notifications with those; an
                        // empty array means the streak resumed, so all scheduled ones are cancelled.
                        if(tempArray.size()>0){
                            Log.e(TAG,"Schedule notification")
                            tempArray.forEach {
                                schedule_notifications.add(Gson().fromJson(it, StreakNotification::class.java))
                            }
                            cancelAllStreakNotifications()
                            scheduleStreakNotifications(schedule_notifications)
                        }else{
                            Log.e(TAG,"resume streak")
                            cancelAllStreakNotifications()
                        }

                    }catch (e: Exception){
                    }
                }

                // Any URL containing the stories address is blocked from loading, whichever page
                // requested it.
                if(decodedUrl.contains("https://stories.appbridge.example/")){
                    return true
                }

                Log.e(TAG,decodedUrl)
                // Bridge URLs handled above are consumed, so the streak page stays shown; every
                // other URL falls through to the default handling.
                if (fromStreakPage && decodedUrl.startsWith("http://appbridge.example/")) {
                    return true
                }
                // The base implementation returns false, so the WebView loads the URL itself.
                return super.shouldOverrideUrlLoading(view, url)
            }

        }

        Log.e("ajdkhsda", uri.buildUpon().build().toString())

        webview.loadUrl(uri.buildUpon().build().toString())
    }

    /**
     * Each notification becomes one alarm. setAndAllowWhileIdle can fire while the device is idle,
     * but the system may defer its exact time.
     */
    private fun scheduleStreakNotifications(notifications: ArrayList<StreakNotification>) {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        notifications.forEachIndexed { index, notification ->

            // Parse the "HH:mm" time, defaulting to 11:00
            val timeParts = notification.time.split(":")
            // For example, "21:30" gives 21 and 30, "9" gives 9 and 0, and "" or "x:y" gives 11
            // and 0.
            val hour = timeParts.getOrNull(0)?.toIntOrNull() ?: 11
            val minute = timeParts.getOrNull(1)?.toIntOrNull() ?: 0

            val calendar = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                // scheduled_day counts days from today. For example, 2 with "08:00" means 08:00
                // two days from now, while day 0 at a time already past today moves to tomorrow
                // below.
                add(Calendar.DAY_OF_YEAR, notification.scheduled_day)
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // If the time has already passed, schedule it one day later
            if (calendar.timeInMillis <= System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            }

            // The list index picks the request code; the caller cancels an earlier list's alarms
            // first, so a shorter new list leaves none of them behind.
            val requestCode = 10000 + index
            // The extras carry what the receiver is handed. They do not affect matching, so
            // cancellation finds these alarms by request code alone.
            val intent = Intent(this, StreakNotificationReceiver::class.java).apply {
                putExtra("title", notification.title)
                putExtra("message", notification.message)
                putExtra("type", notification.type)
                putExtra("scheduled_day", notification.scheduled_day)
            }

            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
            // code, so rescheduling index i overwrites its old content.
            val pendingIntent = PendingIntent.getBroadcast(
                this, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Setting an alarm for an equal PendingIntent replaces any earlier one, so each
            // request code has at most one pending alarm.
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                pendingIntent
            )

            Log.d(TAG, "Scheduled ${notification.type} on day ${notification.scheduled_day} at $hour:$minute (requestCode=$requestCode)")
        }
    }

    /**
     * Opens the system share sheet with [msgText] pre-filled.
     * Called when the streak page requests a share.
     */
    private fun shareStreakMessage(msgText: String) {
        // The store listing link for this package is added on its own line after the page's
        // message.
        val shareText = "$msgText\nhttps://play.google.com/store/apps/details?id=${this.packageName}"
        try {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareText)
            }
            // The chooser makes the user pick a target each time. If no activity can take it, a
            // toast is shown instead.
            startActivity(Intent.createChooser(shareIntent, "Share your streak"))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "No app found to share the streak.", Toast.LENGTH_SHORT).show()
        }
    }
}
