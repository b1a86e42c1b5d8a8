/*
 * Refreshes the streak widgets off the main thread. doWork stops at once when no widget is placed;
 * with a blank user token it clears the cached title and image URL and draws an empty widget;
 * otherwise it reads the streak from prefs, fetches title and image URL, caches them, downloads
 * and shrinks the image, and passes all of it to StreakWidgetProvider.updateAllWidgets. startNow
 * queues the work under the single unique name UNIQUE_WORK, so a new request either replaces or
 * yields to one already queued.
 */
package com.dravovex.widget.streakw

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Refreshes the streak widgets: the signed-in user's widget title and image from the
 * current-streak-widget endpoint (the same data WidgetPreviewActivity previews) and the current
 * streak from the stored streakData. Signed out, the widget shows no streak.
 */
class StreakWidgetWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val ctx = applicationContext
        if (StreakWidgetProvider.getWidgetCount(ctx) == 0) return@withContext Result.success()

        val prefs = ctx.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
        val cache = ctx.getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE)
        val userId = prefs.getString("aiCalorieUserIdToken", null)?.trim().orEmpty()

        if (userId.isBlank()) {
            cache.edit().clear().apply()
            StreakWidgetProvider.updateAllWidgets(ctx, 0, "", null)
            return@withContext Result.success()
        }

        val currentStreak = readCurrentStreak(prefs)
        // The cached values are the fallback: if the request below throws, they are drawn again
        // unchanged.
        var title = cache.getString(KEY_TITLE, "").orEmpty()
        var imageUrl = cache.getString(KEY_IMAGE_URL, "").orEmpty()
        try {
            val lang = prefs.getString("lang", "en") ?: "en"
            val body = JSONObject(fetch(widgetUrl(lang, userId, ctx.packageName)))
            val cookAiData = body.optJSONObject("cookAiData")
            // A missing cookAiData or key gives an empty string, so an answer without data clears
            // the cache and the provider falls back to its plain label.
            title = cookAiData?.optString("title").orEmpty()
            imageUrl = cookAiData?.optString("imageUrl").orEmpty()
            cache.edit().putString(KEY_TITLE, title).putString(KEY_IMAGE_URL, imageUrl).apply()
        } catch (e: Exception) {
            // Offline or a bad answer: the last data received is drawn again.
            Log.e(TAG, "current-streak-widget failed: ${e.message}")
        }

        // A failed or undecodable download gives null, and the provider then shows its placeholder
        // image.
        val image = if (imageUrl.isNotBlank()) downloadBitmap(imageUrl) else null
        StreakWidgetProvider.updateAllWidgets(ctx, currentStreak, title, image)
        Result.success()
    }

    /** streak.current_streak (or the same key at top level), unless "currentStreak" overrides it. */
    private fun readCurrentStreak(prefs: android.content.SharedPreferences): Int {
        val fromData = try {
            val raw = prefs.getString("streakData", null)
            // The literal string "null" counts as no data, giving 0.
            if (raw.isNullOrBlank() || raw == "null") 0 else {
                val root = JSONObject(raw)
                // Both {"streak":{"current_streak":5}} and a flat {"current_streak":5} yield 5.
                val streak = root.optJSONObject("streak") ?: root
                streak.optInt("current_streak", 0)
            }
        } catch (e: Exception) {
            0
        }
        // An Int stored under currentStreak wins; the parsed value, or 0 on bad JSON, is only the
        // default.
        return prefs.getInt("currentStreak", fromData)
    }

    private fun widgetUrl(lang: String, userId: String, appName: String): HttpUrl =
        HttpUrl.Builder()
            .scheme("https")
            .host("widget-api.example")
            .addPathSegments("app/current-streak-widget")
            .addQueryParameter("lang", lang)
            .addQueryParameter("userId", userId)
            .addQueryParameter("appname", appName)
            .build()

    private fun fetch(url: HttpUrl): String {
        val request = Request.Builder().url(url).get().build()
        // use closes the response even when throwing; a non-2xx code throws, so doWork keeps the
        // cached values.
        return client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw RuntimeException("HTTP ${response.code}")
            response.body?.string().orEmpty()
        }
    }

    /**
     * Any failure, a timeout included, is logged and yields null instead of failing the work.
     */
    private fun downloadBitmap(url: String): Bitmap? = try {
        val request = Request.Builder().url(url).get().build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) null
            else response.body?.byteStream()?.use { BitmapFactory.decodeStream(it) }?.let { scaleDown(it) }
        }
    } catch (e: Exception) {
        Log.e(TAG, "widget image failed: ${e.message}")
        null
    }

    /** RemoteViews carry the bitmap across processes, so large images are scaled down first. */
    private fun scaleDown(bitmap: Bitmap): Bitmap {
        // Only the longer side is checked: 1200x800 gives scale 0.5 and 600x400, while 300x200 is
        // returned as is. coerceAtLeast(1) keeps a thin image from reaching zero, so 3000x2
        // becomes 600x1.
        val largest = maxOf(bitmap.width, bitmap.height)
        if (largest <= MAX_IMAGE_PX) return bitmap
        val scale = MAX_IMAGE_PX.toFloat() / largest
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).toInt().coerceAtLeast(1),
            (bitmap.height * scale).toInt().coerceAtLeast(1),
            true
        )
    }

    companion object {
        private const val TAG = "StreakWidgetWorker"
        private const val UNIQUE_WORK = "streak_widget_refresh"
        private const val CACHE_PREFS = "streak_widget_prefs"
        private const val KEY_TITLE = "title"
        private const val KEY_IMAGE_URL = "image_url"
        private const val MAX_IMAGE_PX = 600

        /**
         * One lazily built client is shared by every run; the timeouts bound how long a refresh
         * can block.
         */
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build()
        }

        /**
         * Refreshes the streak widgets now. replace = true restarts a refresh already under way (the
         * data changed); false keeps it.
         */
        fun startNow(context: Context, replace: Boolean) {
            val request = OneTimeWorkRequestBuilder<StreakWidgetWorker>().build()
            // WorkManager.getInstance throws IllegalStateException when WorkManager is not
            // initialised; the refresh is then only logged.
            try {
                WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(
                    UNIQUE_WORK,
                    if (replace) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
                    request
                )
            } catch (e: IllegalStateException) {
                Log.e(TAG, "WorkManager unavailable: ${e.message}")
            }
        }
    }
}
