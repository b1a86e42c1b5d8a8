package com.dravovex.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dravovex.R
import com.dravovex.app.BasicApp
import com.dravovex.databinding.ActivitySplashBinding
import com.dravovex.models.ApiDataRepo
import com.dravovex.view.onboarding.language.ContextUtils
import com.dravovex.view.onboarding.v1.BaseValues
import com.google.gson.JsonParser
import com.loopj.android.http.AsyncHttpResponseHandler
import cz.msebera.android.httpclient.Header
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's start after onboarding (and after a purchase or a language change): counts the open,
 * gets the home plans in the chosen language (fresh when online, else the copy MainActivity
 * cached as "homeWorkoutsjsonval"), keeps them in Room (ApiDataRepo) for the Home tab, then
 * opens HomeActivity as the only screen of the task.
 */
class SplashScreen : AppCompatActivity() {

    lateinit var binding: ActivitySplashBinding
    private val prefs by lazy { getSharedPreferences("prefs.xml", Context.MODE_PRIVATE) }

    override fun attachBaseContext(newBase: Context) {
        val context = ContextUtils.updateLocale(newBase, BasicApp.appPref.defaultLanguage)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imageView3.setImageResource(R.drawable.splash_walking)

        if (savedInstanceState == null) {
            // Read by the article list: the first opens are free (ArticleFragmentV1).
            prefs.edit().putInt(KEY_OPEN_COUNT, prefs.getInt(KEY_OPEN_COUNT, 0) + 1).apply()
        }
        // HomeFragment restarts the app here after a language change; the plans below are fetched
        // in the new language.
        BasicApp.appPref.isLanguageChanged = false

        loadPlans()
    }

    private fun loadPlans() {
        val cached = prefs.getString(KEY_PLANS_CACHE, "") ?: ""
        if (!BaseValues.isOnline(this, true)) {
            storePlansAndOpenHome(cached)
            return
        }
        val url = PLANS_URL + prefs.getString("lang", "en")
        BaseValues(this).get_asyncObj().get(url, object : AsyncHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                val body = if (responseBody != null) String(responseBody) else ""
                if (isPlans(body)) {
                    prefs.edit().putString(KEY_PLANS_CACHE, body).apply()
                    storePlansAndOpenHome(body)
                } else {
                    storePlansAndOpenHome(cached)
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                Log.d(TAG, "plans request failed: $statusCode ${error?.message}")
                storePlansAndOpenHome(cached)
            }
        })
    }

    private fun isPlans(body: String): Boolean {
        return try {
            JsonParser.parseString(body).asJsonObject.has("plans")
        } catch (e: Exception) {
            false
        }
    }

    /**
     * A response is added only when it differs from the newest stored one (the Home tab reads the
     * newest).
     */
    private fun storePlansAndOpenHome(body: String) {
        if (isFinishing || isDestroyed) return
        lifecycleScope.launch {
            if (isPlans(body)) {
                withContext(Dispatchers.IO) {
                    try {
                        val dao = BasicApp.appDb.apiDataRepoDao()
                        if (dao.getMainApiDataAll().lastOrNull()?.response != body) {
                            dao.insertApiData(ApiDataRepo(type = "home", response = body))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            openHome()
        }
    }

    private fun openHome() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    companion object {
        private const val TAG = "SplashScreen"
        const val KEY_OPEN_COUNT = "USER_APP_OPENED_COUNT"
        const val KEY_PLANS_CACHE = "homeWorkoutsjsonval"
        // The same request as MainActivity.homeWorkoutJson; the language code is appended.
        const val PLANS_URL =
            "https://plans.example/walking-running-jogging-cycling/get-plans-combined-api.php?type=home&page=you&lang="
    }
}
