/*
 * Top-level helpers and Kotlin extensions for formatting durations and dates, setting view
 * colours, images, blur and popups, switching the app locale, sharing a view as an image, and
 * parsing Gson arrays. The functions share no state of their own. They read app-wide objects such
 * as BasicApp.appUtils, BasicApp.appPref and BasicApp.FILE_PROVIDER. Several locale helpers change
 * the JVM default locale or a Resources configuration, so the effect of later resource lookups
 * depends on which of them ran last.
 */
package com.dravovex.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.dravovex.R
import com.dravovex.app.BasicApp
import com.dravovex.models.WalkExercise
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import jp.wasabeef.blurry.Blurry
import org.apache.commons.lang3.StringUtils
import org.apache.commons.lang3.time.DurationFormatUtils

/**
 * DurationFormatUtils does not wrap hours at 24, so 90,000,000 ms gives "25:00:00". A negative
 * duration makes the library throw, and the catch turns that into "00:00:00".
 */
fun convertDurationToFormat(durationInMilliSeconds: Long): String {
    return try {
        DurationFormatUtils.formatDuration(durationInMilliSeconds, "HH:mm:ss")

    } catch (e: Exception) {
        "00:00:00"
    }
}

/**
 * The pattern has no hour field, so DurationFormatUtils folds the hours into the minutes:
 * 3,725,000 ms gives "62:05" rather than "02:05". A negative input falls back to "00:00".
 */
fun convertDurationToFormatWithoutHour(durationInMilliSeconds: Long): String {
    return try {
        return DurationFormatUtils.formatDuration(durationInMilliSeconds, "mm:ss")
    } catch (e: Exception) {
        "00:00"
    }
}


/**
 * The stream is closed and the connection is disconnected once decoding finishes, before any file
 * work starts. The PNG is named by the current millisecond in the public Downloads directory. If
 * an IOException occurs, the File with an empty path is returned instead, so callers must check
 * the path before using it.
 */
fun String.downloadImageTofile(): File {
    var imgoutputFile = File("")
    try {
        val url = URL(this)
        val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
        connection.doInput = true
        connection.connect()
        val input: InputStream = connection.inputStream
        val myBitmap: Bitmap = try { input.use { BitmapFactory.decodeStream(it) } } finally { connection.disconnect() }
        val timeStampLong: Long = System.currentTimeMillis()
        val directory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val path = "${directory.absolutePath}/$timeStampLong.png"

        imgoutputFile = File(path)

        val bos: OutputStream = BufferedOutputStream(FileOutputStream(imgoutputFile))
        bos.use {
            myBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        }
    } catch (e: IOException) {
        e.printStackTrace();
    }

    return imgoutputFile
}

fun View.changeBg(int: Int, context: Context) {
    this.background = ContextCompat.getDrawable(context, int)
}

fun View.changeBgColor(context: Context, color: Int) {
    this.setBackgroundColor(ContextCompat.getColor(context, color))
}

fun TextView.changeTextColor(color: Int, context: Context) {
    this.setTextColor(ContextCompat.getColor(context, color))
}

/**
 * The "today" label replaces the formatted text only when the timestamp exactly equals the value
 * from getTodayTimeStamp. Otherwise the result looks like "Monday, 05 Mar" with English day and
 * month names.
 */
fun getFormattedDateForDisplay(timestamp: Long, context: Context): String {
    val cal1 = Calendar.getInstance(Locale.ENGLISH)
    cal1.timeInMillis = timestamp

    cal1.time.removeTime()

    var date = android.text.format.DateFormat.format("EEEE, dd MMM", cal1).toString()

    if (timestamp == getTodayTimeStamp().toLong()) {
        date = context.getString(R.string.today)
    }

    return date
}

/**
 * Minutes and seconds are remainders of the coarser unit, so 3,725,000 ms gives "01:02:05".
 */
fun getFormattedDuration(dur: String): String {
    // A non-numeric string throws NumberFormatException here, since nothing catches it. Hours are
    // not reduced modulo 24.
    val milliseconds: Long = dur.toLong()
    val hours =
        BasicApp.appUtils.checkDigit(TimeUnit.MILLISECONDS.toHours(milliseconds).toInt())
    val minutes =
        BasicApp.appUtils.checkDigit((TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60).toInt())
    val seconds =
        BasicApp.appUtils.checkDigit((TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60).toInt())

    // The hours field is kept only when it is not "00"; under an hour the result is "mm:ss".
    if (hours != "00") {
        return "$hours:$minutes:$seconds"
    } else {
        return "$minutes:$seconds"
    }
}

/**
 * Each smaller unit is the total minus the whole larger units already counted. For 3,725,000 ms:
 * hours 1, minutes 62 − 60 = 2, seconds 3725 − 3720 = 5, giving "01:02:05". Unparseable input
 * yields "00:00:00".
 */
fun getFormattedDurationString(dur: String): String {
    return try {
        val milliseconds: Long = dur.toLong()

        String.format(
            "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(milliseconds),
            TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(milliseconds)
            ),
            TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(milliseconds)
            )
        )

    } catch (er: Exception) {
        "00:00:00"
    }
}

/**
 * Minutes and seconds are remainders of the coarser unit, so 90,000 ms reads as "01m 30s".
 */
fun getFormattedDurationString2(dur: String): String {
    // Unlike getFormattedDurationString, parsing here is not guarded, so a non-numeric string
    // throws to the caller.
    val milliseconds: Long = dur.toLong()
    val hours: String =
        BasicApp.appUtils.checkDigit(TimeUnit.MILLISECONDS.toHours(milliseconds).toInt())
    val minutes = BasicApp.appUtils.checkDigit(
        (TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60)
            .toInt()
    )
    val seconds = BasicApp.appUtils.checkDigit(
        (TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60)
            .toInt()
    )

    Log.e("s;kjdsd", hours)
    return if (hours == "00") {
        "$minutes"+"m "+"$seconds"+"s"
    } else {
        "$hours:$minutes:$seconds"
    }
}

/**
 * For 3725 seconds: hours 1, minutes 2, seconds 5, giving "01:02:05". For 125 seconds the hour
 * field is dropped, giving "02:05". Anything under 60, such as 45, gives "00:45". Negative input
 * keeps its sign in each field.
 */
fun getFormattedTimeFromSeconds(totalSecs: Int): String {

    val hours = totalSecs / 3600
    val minutes = totalSecs % 3600 / 60
    val seconds = totalSecs % 60

    if (totalSecs >= 60) {

        if (hours == 0) {
            return String.format("%02d:%02d", minutes, seconds)
        } else {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    } else {
        return String.format("%02d:%02d", minutes, seconds)

    }
}


/**
 * Week rows of 7 days; zero, negatives and anything over 42 fall back to row 1.
 */
fun getRowNumber(num: Int): Int {
    // For example, day 15 falls in 15..21 and lands on row 3.
    return when (num) {
        in 1..7 -> 1
        in 8..14 -> 2
        in 15..21 -> 3
        in 22..28 -> 4
        in 29..35 -> 5
        in 36..42 -> 6
        else -> 1
    }
}

fun Activity.getStatusBarHeight(): Int {
    var result = 0
    // The platform's own status_bar_height dimension is preferred. The fallback reads the top of
    // the decor view's visible display frame, which only reflects the status bar once the window
    // has been laid out.
    val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
        result = this.resources.getDimensionPixelSize(resourceId)
    } else {
        val rectangle = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rectangle)
        result = rectangle.top
    }

    return result
}

fun getWeekDayString(code: String, context: Context): String {
    // For a code such as "W2D3", week is "2" (the text between W and D) and day is "3" (the text
    // after the first D). If W or D is missing, substringBetween returns null, which prints as
    // "null". With no D at all, indexing the split result throws.
    val week = StringUtils.substringBetween(code, "W", "D")
    val day = code.split("D")[1]

    return context.getString(R.string.week) + " " + week + " - " + context.getString(R.string.day) + " " + day
}


fun getWeekDayStringArray(code: String): String {
    val week = StringUtils.substringBetween(code, "W", "D")
    // Uses the same parsing as getWeekDayString, so "W2D3" becomes "2|3".
    val day = code.split("D")[1]

    return "$week|$day"
}


fun Context.isMyServiceRunning(serviceClass: Class<*>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Services are matched by fully qualified class name against the running-service list from
    // ActivityManager.
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (serviceClass.name == service.service.className) {
            return true
        }
    }
    return false
}

fun isOnline(context: Context): Boolean {

    try {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo

        // Offline is reported only when there is no active network or it is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    } catch (e: Exception) {
        e.printStackTrace()
        // Any exception while querying connectivity is treated as being online.
        return true
    }

}

fun Context.openAsUrl(url: String) {
    // There is no catch here, so a URL that no installed app can open throws out of startActivity.
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    startActivity(browserIntent);
}

fun String.openAsWebsiteUrl(ctx: Context) {
    val utils = AppUtils(ctx)
    var modifiedlink = this

    if (!this.contains("http://") && !this.contains("https://")) {
        modifiedlink = "http://${this}"
    }

    try {
        ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(modifiedlink)))
    } catch (e: Exception) {
        e.printStackTrace()

        // Any failure to start the viewer, including having no matching app, is shown to the user
        // as a toast through AppUtils.
        utils.showToasty("Url not found")
    }
}

fun String.showAsToast(context: Context) {
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
}

fun ViewGroup.showBlur(context: Context, stat: Boolean) {
    if (stat) {
        // Blurring is posted so that it runs after the view has a measured size. The blur uses
        // radius 25 on a copy downsampled by 2. The false branch removes the blur overlay again.
        this.post {
            Blurry.with(context)
                .radius(25)
                .sampling(2)
                .onto(this)
        }

    } else {
        Blurry.delete(this)
    }
}

fun ImageView.showLoadingGif(context: Context) {
    Glide.with(context).asGif().load(R.drawable.spinner_anim).into(this)
}

fun Context.showAlertPopup(viewRoot: View, subtitle: String, title: String? = "Alert") {

    val inflater = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
    val viewPopup = inflater.inflate(R.layout.alert_popup, null)
    // The popup fills the whole screen. Because it is focusable and outside-touchable, a touch
    // outside its content or the back key can dismiss it without running the cancel handler.
    val popupAlert = PopupWindow(viewPopup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    val tvAlertTitle = viewPopup.findViewById<TextView>(R.id.tvAlertTItle)
    val tvAlertMessage = viewPopup.findViewById<TextView>(R.id.tvALertMessage)
    val btnCancel = viewPopup.findViewById<LinearLayout>(R.id.clickCancel)

    // Cancel also finishes the host when this context is an AppCompatActivity; for any other
    // context the failed cast is swallowed.
    btnCancel.setOnClickListener {
        popupAlert.dismiss()
        try {
            (this as AppCompatActivity).finish()
        }catch (e:Exception){
            //do nothing
        }
    }

    tvAlertTitle.text = title
    tvAlertMessage.text = subtitle

    popupAlert.isFocusable = true
    popupAlert.isOutsideTouchable = true
    popupAlert.showAtLocation(viewRoot, Gravity.CENTER, 0, 0)
}


fun Context.vibrate() {
    try {
        val v = (getSystemService(Context.VIBRATOR_SERVICE)) as Vibrator
        // This is a single 150 ms pulse at the default amplitude. Any exception, such as a missing
        // vibrator service, is silently ignored.
        v.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
    } catch (e: Exception) {
    }
}



fun ImageView.setImageFromUrl(imgUrl: String) {
    // The same platform drawable is shown while loading and when the load fails.
    val options: RequestOptions = RequestOptions()
        .placeholder(android.R.drawable.stat_sys_headset)
        .error(android.R.drawable.stat_sys_headset)
    Glide.with(context).load(imgUrl).apply(options).into(this)
}

fun ImageView.setLocalDrawable(context: Context, localImageResourceId: Int) {
    this.setImageDrawable(ResourcesCompat.getDrawable(context.resources, localImageResourceId, null))
}


fun setLocalLang(activity: Context) {
    Log.e("langchange", "called setLocalLang")
    try {
        val languageToLoad = BasicApp.appPref.defaultLanguage

        // For "en", in any case, the current JVM default locale is applied rather than a fixed
        // English locale. Any other stored code is used directly as the language. A fresh
        // Configuration replaces the resources' configuration.
        if (languageToLoad.lowercase(Locale.ROOT) == "en") {

            val locale = Locale(Locale.getDefault().language)


            val config = Configuration()
            config.locale = Locale.getDefault()
            activity.resources.updateConfiguration(config, null)
            Log.e("langchange", "language changed to ENGENG $languageToLoad")


        } else {
            val locale = Locale(languageToLoad)

            val config = Configuration()
            config.locale = locale
            activity.resources.updateConfiguration(config, null)

            Log.e("langchange", "language changed to -> $languageToLoad")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("langchange", "EXCPTION ${e.message}")
    }
}

fun setAppLocale2(context: Context) {
    // Unlike setLocalLang, this changes the JVM default and mutates the live resources
    // configuration, including layout direction, so right-to-left languages also flip the layout.
    val languageToLoad = BasicApp.appPref.defaultLanguage.lowercase(Locale.ROOT)
    val locale = Locale(languageToLoad)

    Locale.setDefault(locale)

    val config = context.resources.configuration
    config.setLocale(locale)
    config.setLayoutDirection(locale)

    context.resources.updateConfiguration(config, context.resources.displayMetrics)
}


/**
 * Only the returned context is built with the new configuration, so callers must use it to obtain
 * localized resources. The JVM default locale is changed as a side effect.
 */
fun Context.setAppLocale(language: String): Context {

    val locale = Locale(language)
    Locale.setDefault(locale)

    val config = resources.configuration
    config.setLocale(locale)
    config.setLayoutDirection(locale)

    return createConfigurationContext(config)
}

fun setLanguage(context: Context) {
    try {
        // This reads the "lang" preference rather than defaultLanguage. Apart from lowercasing
        // with the default locale, it follows the same en-versus-other rule as setLocalLang.
        val languageToLoad = BasicApp.appPref.getData("lang")


        if (languageToLoad.lowercase(Locale.getDefault()) == "en") {
            val locale = Locale(Locale.getDefault().language)


            val config = Configuration()
            config.locale = Locale.getDefault()
            context.resources.updateConfiguration(config, null)


        } else {
            val locale = Locale(languageToLoad)

            val config = Configuration()
            config.locale = locale
            context.resources.updateConfiguration(config, null)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }


}


fun setLocale(activity: Context) {
    // This reads the "lang" preference with no special case for "en", and it also sets the JVM
    // default locale.
    val languageToLoad = BasicApp.appPref.getData("lang")
    val locale = Locale(languageToLoad)
    Locale.setDefault(locale)
    val config = activity.resources.configuration
    config.setLocale(locale)
    activity.resources.updateConfiguration(
        config,
        activity.resources.displayMetrics
    )
}


fun View.shareViewAsImageWhite() {

    Log.e("logshare", "shareViewAsImageWhite called")

    try {
        // The view must already be laid out: a zero width or height makes createBitmap throw,
        // which is caught and logged.
        val b: Bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        // Filling with white first makes the transparent areas of the view opaque white in the
        // saved PNG.
        c.drawColor(Color.WHITE);


        draw(c)
        // The image goes into an "images" folder under the external cache dir. The FileProvider
        // authority in BasicApp.FILE_PROVIDER must expose that folder, or getUriForFile throws.
        val imagesFolder = File(context.externalCacheDir, "images")
        if (!imagesFolder.exists()) imagesFolder.mkdirs()
        val file = File(imagesFolder, "${System.currentTimeMillis()}.png")
        val stream = FileOutputStream(file)
        b.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.flush()
        stream.close()
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(context, BasicApp.FILE_PROVIDER, file)
        )
        context.startActivity(Intent.createChooser(intent, "Share Image"))
    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("logshare", e.message.toString())
    }
}

/**
 * The function is inline with a reified type so that the anonymous TypeToken captures the concrete
 * element type; without reification, T would be erased. Any parse failure is logged and yields an
 * empty list.
 */
inline fun <reified T> JsonArray.toObjectListRaw(): ArrayList<T> {
    val gson = Gson()

    return try {
        gson.fromJson(this, object : TypeToken<ArrayList<T>>() {}.type)
    } catch (e: Exception) {
        Log.e("HomeApiCalls", e.message.toString())
        return arrayListOf()
    }

}

fun showTotalDuration(list: ArrayList<WalkExercise>, tvTotalDuration: TextView) {
    // Each exercise's duration is summed. The total is then divided by 60 with integer division,
    // so 150 + 100 = 250 shows "4 min", and an empty list shows "0 min".
    var duration = 0;
    list.forEach {
        duration += it.duration
    }

    tvTotalDuration.text = "${duration / 60} min"
}

fun String.stripStringCommas(): String {

    // All double quotes are removed. stripStart and stripEnd with an empty character set return
    // the text unchanged, so a quoted "a,b" becomes a,b with its comma kept.
    return StringUtils.stripEnd(StringUtils.stripStart(this.replace("\"",""), ""), "")
}
