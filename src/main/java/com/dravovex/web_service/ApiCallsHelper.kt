/*
 * Builds GET requests against fixed content and streak URLs, sends them through APIExecutor with
 * caching off, and turns the JSON replies into typed results or a stored preference. getJson is
 * the one transport path. It maps every outcome (success, HTTP error, network failure or an
 * exception thrown while setting up the call) to either the body or null, so the public methods
 * only need a null check.
 */
package com.dravovex.web_service

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.dravovex.app.BasicApp
import com.dravovex.view.onboarding.v1.BaseValues
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLEncoder

/**
 * Small reads from the app's servers. Callbacks run on the main thread.
 */
class ApiCallsHelper(val context: Context) {

    private val mainHandler = Handler(Looper.getMainLooper())

    private fun getJson(url: String, onResult: (JsonObject?) -> Unit) {
        try {
            // A cache age of 0 builds a client without the HTTP cache, so each call reaches the
            // server; a new Retrofit service is built for every request.
            APIExecutor.getApiService(context.cacheDir, 0).getDataFromUrl(url)
                .enqueue(object : Callback<JsonObject?> {
                    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                        // A non-2xx status gives null, the same as a transport failure, so callers
                        // cannot tell the two apart.
                        val body = if (response.isSuccessful) response.body() else null
                        mainHandler.post { onResult(body) }
                    }

                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                        Log.d(TAG, "GET $url failed: ${t.message}")
                        mainHandler.post { onResult(null) }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            mainHandler.post { onResult(null) }
        }
    }

    /**
     * The product ids from the same request MainActivity.getPremiumIds makes; null when the
     * request fails or the reply has no "premiumIds".
     */
    fun getIapIds(callback: (IapIds?) -> Unit) {
        val url = "https://content.example/api/grid.php?type=isLang" +
                BaseValues(context).append_UrlParameters() + "&account=walking"
        getJson(url) { json ->
            val ids = json?.getAsJsonObject("premiumIds")
            if (ids == null) {
                callback(null)
                return@getJson
            }
            // A missing key, or a value that is not a primitive such as an object or array, gives
            // null for that field instead of failing the whole reply.
            fun id(key: String): String? =
                ids.get(key)?.takeIf { it.isJsonPrimitive }?.asString
            callback(
                IapIds(
                    monthly = id("monthly"),
                    sixMonth = id("sixMonth"),
                    lifetime = id("lifetime"),
                    article = id("article"),
                    removeAds = id("RemoveAds"),
                    fullAppSevenDay = id("fullAppSevenDay"),
                    dietPlanSevenDay = id("dietPlanSevenDay"),
                    assistant = id("assistant"),
                    oneTimePlan = id("oneTimePlan")
                )
            )
        }
    }

    /**
     * Fetches the signed-in user's streak from the streak server (the host StepCounterService
     * logs streaks to) and stores the reply as "streakData". Reports false with no user or on
     * any failure.
     */
    fun getStreakData(callback: (Boolean) -> Unit) {
        val userId = BasicApp.appPref.getData("user_email")
        // getData returns "" when user_email is unset, so no request is made when no user is
        // stored.
        if (userId.isEmpty()) {
            callback(false)
            return
        }
        val url = "https://streak-backend.example/app/get-streak?" +
                "lang=${BasicApp.appPref.defaultLanguage}" +
                "&userId=" + URLEncoder.encode(userId, "UTF-8") +
                "&appname=${context.packageName}"
        getJson(url) { json ->
            if (json == null || !json.has("streak")) {
                callback(false)
                return@getJson
            }
            BasicApp.appPref.putData("streakData", json.toString())
            callback(true)
        }
    }

    companion object {
        private const val TAG = "ApiCallsHelper"
    }
}
