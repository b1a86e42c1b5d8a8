/*
 * Shows one category's walking plans in a RecyclerView built in code. onViewCreated picks the
 * category from the arguments. It then either parses the cached response from prefs.xml on the
 * main thread, or fetches it over HTTP on the IO dispatcher and parses it back on the main thread.
 * Only a response that yields at least one plan is cached, and a parse failure gives an empty list
 * instead of an error. appid is shared by the request, the cache key, the adapter and every plan
 * that is opened.
 */
package com.dravovex.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.dravovex.activities.SinglePlan
import com.dravovex.activities.SinglePlanViewActivity
import com.dravovex.adapters.PlansListAdapter2
import com.dravovex.app.BasicApp
import com.dravovex.models.WalkingPlan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

/**
 * The plans of one category (argument "appid", a WalkingPlanListHome.PACKAGE_* value). The plans
 * response is kept in prefs.xml as "jsonval_<appid>" (the language picker clears these keys) and
 * fetched only when that is empty. A tap opens SinglePlanViewActivity with "data" = SinglePlan JSON.
 */
class PlanListByCategoryFragment : Fragment() {

    lateinit var recyclerView: RecyclerView
    /**
     * Set in onViewCreated before any fetch or adapter uses it; the empty default only holds until
     * then.
     */
    var appid = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        recyclerView = RecyclerView(requireContext())
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument, the app-wide current package is used.
        appid = arguments?.getString("appid") ?: BasicApp.CURRENT_PACKAGE
        val prefs = requireContext().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
        val cached = prefs.getString("jsonval_$appid", "")
        // A blank cached string counts as no cache, so the plans are fetched again.
        if (!cached.isNullOrBlank()) {
            showPlans(parsePlans(cached))
            return
        }
        // Tied to the view's lifecycle. If the view is destroyed during the fetch, the coroutine
        // is cancelled when withContext returns, and showPlans never touches a dead RecyclerView.
        viewLifecycleOwner.lifecycleScope.launch {
            val json = withContext(Dispatchers.IO) { fetchPlansJson() }
            val plans = if (json.isNullOrBlank()) arrayListOf() else parsePlans(json)
            // An empty list, from a failed fetch or a body that does not parse, is not cached, so
            // the next view creation tries the network again.
            if (plans.isNotEmpty()) {
                prefs.edit().putString("jsonval_$appid", json).apply()
            }
            showPlans(plans)
        }
    }

    /**
     * Returns null on any error (network failure or a non-2xx answer).
     */
    fun fetchPlansJson(): String? {
        return try {
            val url = "https://plans.example/walking-running-jogging-cycling/get-plans-combined-api.php" +
                    "?type=category&appid=$appid&lang=${BasicApp.appPref.defaultLanguage}"
            val conn = (URL(url).openConnection() as HttpURLConnection).apply {
                connectTimeout = 15000
                readTimeout = 20000
                requestMethod = "GET"
            }
            // For a status of 400 or more, inputStream throws and the catch returns null, so error
            // bodies are never returned as plans.
            conn.inputStream.bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
            null
        }
    }

    private fun parsePlans(json: String): ArrayList<WalkingPlan> {
        val plans = arrayListOf<WalkingPlan>()
        try {
            // Expects an object with plans.all as an array. A missing key or a wrong type throws
            // and is caught, and plans added before an error mid-array are kept.
            val all = JsonParser.parseString(json).asJsonObject
                .getAsJsonObject("plans").getAsJsonArray("all")
            all.forEach { plans.add(BasicApp.gson.fromJson(it, WalkingPlan::class.java)) }
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
        }
        return plans
    }

    private fun showPlans(plans: ArrayList<WalkingPlan>) {
        // Each tap builds a SinglePlan from the tapped plan's name and days plus this fragment's
        // appid, and passes it as JSON because the extra is a string.
        recyclerView.adapter = PlansListAdapter2(appid, plans, requireContext()) { plan, _ ->
            val singlePlan = SinglePlan(plan.name, plan.days, appid)
            val intent = Intent(requireContext(), SinglePlanViewActivity::class.java)
            intent.putExtra("data", BasicApp.gson.toJson(singlePlan))
            startActivity(intent)
        }
    }

    companion object {
        private const val TAG = "PlanListByCategory"
    }
}
