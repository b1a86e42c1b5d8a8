package com.dravovex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Runs the app the way the system would: starts the content server stand-in (stubs/server), starts
 * an activity from its intent, and starts each activity that one starts in turn.
 */
object AppRunner {

    fun startServer() {
        val process = ProcessBuilder("sh", "stubs/server/start.sh").inheritIO().start()
        check(process.waitFor() == 0) { "the content server stand-in did not start" }
    }

    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    /** Lets the main looper and the app's background work run for about [millis]. */
    fun settle(millis: Long = 3000) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            looper.idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        looper.idle()
    }

    /** Starts the intent's activity and follows the activities it starts, up to [hops] of them. */
    fun launch(intent: Intent, hops: Int = 5, millis: Long = 3000): Activity {
        var activity = start(intent)
        settle(millis)
        repeat(hops) {
            val next = nextOwnActivity(activity) ?: return activity
            activity = start(next)
            settle(millis)
        }
        return activity
    }

    /** The next intent [from] started for one of the app's own activities (others open apps we don't have). */
    private fun nextOwnActivity(from: Activity): Intent? {
        while (true) {
            val intent = shadowOf(from).nextStartedActivity ?: return null
            if (intent.component?.packageName == from.packageName) return intent
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The texts of the visible TextViews (buttons included) of the activity's window. */
    fun visibleTexts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is WebView) out += webPageText(view.url)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /**
     * A WebView draws nothing under Robolectric: its page is named, and for the app's own asset
     * pages their text is shown.
     */
    private fun webPageText(url: String?): String {
        val asset = url?.substringAfter("file:///android_asset/", "")?.substringBefore('?').orEmpty()
        val file = File("src/main/assets", asset)
        if (asset.isEmpty() || !file.isFile) return "[web page: $url]"
        val text = file.readText().replace(Regex("(?s)<(script|style|head)\\b.*?</\\1>"), " ")
            .replace(Regex("<[^>]+>"), " ").replace(Regex("\\s+"), " ").trim()
        return "[web page: $url] $text"
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
