/*
 * Shows the home screen: the selected workout plan as a scaling carousel of day cards, a
 * seven-circle weekday index under it, and a streak card drawn by a bundled HTML page in a
 * WebView. onViewCreated binds the views, pads the header for the status bar, builds the index
 * list and starts loading the streak page. onResume fills the carousel from the stored plan, or
 * from the latest cached API response when no plan is stored. It then scrolls to a day derived
 * from the latest workout report, tries to load an ad and pushes streak numbers into the page
 * through JavaScript. The carousel's item-change listener keeps the week label, the highlighted
 * circle and the saved day code in step with the centered card.
 */
package com.dravovex.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonParser
import com.omega_r.libs.omegarecyclerview.viewpager.default_transformers.ScaleTransformer
import com.dravovex.R
import com.dravovex.activities.ChooseWorkout
import com.dravovex.activities.HomeActivity
import com.dravovex.activities.SinglePlan
import com.dravovex.activities.SplashScreen
import com.dravovex.activities.StreaksActivity
import com.dravovex.activities.WalkingPlanListHome
import com.dravovex.adapters.IndexCircleAdapter
import com.dravovex.adapters.WorkOutListHomeAdapter
import com.dravovex.app.BasicApp
import com.dravovex.databinding.FragmentHomeBinding
import com.dravovex.models.ApiDataRepo
import com.dravovex.models.DayAndPlan
import com.dravovex.models.IndexNumCircle
import com.dravovex.models.WorkOutDaysModel
import com.dravovex.models.WorkoutReport
import com.dravovex.utils.AdRemovalUtils
import com.dravovex.utils.AddUtils
import com.dravovex.utils.getRowNumber
import com.dravovex.utils.getWeekDayStringArray
import com.dravovex.web_service.ApiCallsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber
import java.util.Locale

class HomeFragment : Fragment(R.layout.fragment_home) {

    lateinit var binding: FragmentHomeBinding
    /**
     * Seven circles numbered 1 to 7, built in generateIndex, which must run before showIndex or
     * updateSelectedIndex touch it.
     */
    lateinit var indexList: ArrayList<IndexNumCircle>
    lateinit var indexCircleAdapter: IndexCircleAdapter
    /**
     * Kept so that each call to updateProgressDay cancels the previous lookup, and repeated
     * resumes don't stack scrolls.
     */
    private var updateProgressJob: Job? = null
    var currentWeekDay = 1

    /**
     * The base padding and margin are read once, outside the listener, so every insets pass adds
     * the inset to the same base. With padding 16 and an inset of 24, each pass sets 40, not 64 on
     * the second pass.
     */
    private fun applyTopInsetAsHeaderPadding() {
        val initialTopPadding = binding.layoutTop2.paddingTop
        val initialTopMargin =
            (binding.layoutTop2.layoutParams as android.view.ViewGroup.MarginLayoutParams).topMargin

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val topInset = insets
                .getInsets(
                    WindowInsetsCompat.Type.statusBars() or
                            WindowInsetsCompat.Type.displayCutout()
                )
                .top

            val lp = binding.layoutTop2.layoutParams as android.view.ViewGroup.MarginLayoutParams
            // The margin is reset to its base so that only the padding carries the inset.
            lp.topMargin = initialTopMargin
            binding.layoutTop2.layoutParams = lp

            binding.layoutTop2.setPadding(
                binding.layoutTop2.paddingLeft,
                initialTopPadding + topInset,
                binding.layoutTop2.paddingRight,
                binding.layoutTop2.paddingBottom
            )
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }

        // Forces an insets dispatch, so the listener runs even if insets were already delivered
        // before it was set.
        ViewCompat.requestApplyInsets(binding.root)
    }

    /**
     * Hides the card when there is no cached streak JSON in "prefs.xml" or no stored
     * aiCalorieUserIdToken. Otherwise it shows the card and calls the page's setStreak. It runs
     * both from onPageFinished and from onResume, so the page is refreshed once it has loaded.
     */
    private fun injectStreakData(streakCardView: View, streakWebView: WebView) {
        Log.e("asjkdajsd", "called injectStreakData")
        try {
            Log.e("asjkdajsd", "line 1")
            val sharedPref = requireContext().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
            val streakData = sharedPref.getString("streakData", null)

            if (streakData.isNullOrBlank()) {
                streakCardView.visibility = View.GONE
                return
            }

            if (BasicApp.appPref.getData("aiCalorieUserIdToken").length == 0) {
                streakCardView.visibility = View.GONE
                return
            }


            streakCardView.visibility = View.VISIBLE
            Log.e("sjhgsf", streakData)
            // A malformed string makes JSONObject throw, and the catch below only logs it, so the
            // card stays visible because its visibility was set first.
            val responseObj = JSONObject(streakData)
            // A missing "streak" object becomes an empty one, so every optInt below falls back to
            // 0.
            val streak = responseObj.optJSONObject("streak") ?: JSONObject()

            // A locally stored "currentStreak" wins over the JSON value, and 0 is used only when
            // both are absent; last_milestone comes only from preferences and defaults to 1.
            val currentStreak = sharedPref.getInt("currentStreak", streak.optInt("current_streak", 0))
            val longestStreak = streak.optInt("longest_streak", 0)
            val nextMilestoneAt = streak.optInt("next_milestone_at", 0)
            val lastMilestone = sharedPref.getInt("last_milestone", 1)


            Log.d("asjkdajsd", "last milestone: $lastMilestone")
            Log.d("asjkdajsd", "nextMilestone: $nextMilestoneAt")
            // With 3, 10, 1 and 7 this builds "setStreak(3,10,1,7)".
            val js = "setStreak($currentStreak,$longestStreak,$lastMilestone,$nextMilestoneAt)"

            // Posted, so the script runs from the WebView's message queue on the UI thread.
            streakWebView.post {
                streakWebView.evaluateJavascript(js, null)
            }

            Log.e("asjkdajsd", js)
        } catch (e: Exception) {
             Log.e("asjkdajsd", e.message.toString())
             e.printStackTrace()
        }
    }

    private fun openStreakScreen() {
        startActivity(
            Intent(requireContext(), StreaksActivity::class.java)
        )
    }

    /**
     * Makes the WebView transparent and free of scrollbars, then loads a bundled streak page whose
     * link is handled natively.
     */
    private fun setupStreakWebView(streakCardView: View, streakWebView: WebView) {
        streakWebView.setBackgroundColor(0x00000000)
        streakWebView.background = null
        streakWebView.isVerticalScrollBarEnabled = false
        streakWebView.isHorizontalScrollBarEnabled = false

        // Allow streak circle tap to open StreaksActivity; block scrolling
        streakWebView.setOnTouchListener { _, event ->
            event.action == android.view.MotionEvent.ACTION_MOVE
        }

        with(streakWebView.settings) {
            // JavaScript must be on for the setStreak call made by injectStreakData.
            javaScriptEnabled = true
            domStorageEnabled = true
            // Scale content to fit the view width
            loadWithOverviewMode = true
            useWideViewPort = true
            allowFileAccessFromFileURLs = true
            allowUniversalAccessFromFileURLs = true
        }

        val currentLang = Locale.getDefault().language
        // API 29 and below get the page without animation.
        val streakHtml = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            "noAnimationStreak.html"
        } else {
            "streak_purple.html"
        }
        val streakUrl = Uri.parse("file:///android_asset/streak/$streakHtml")
            .buildUpon()
            .appendQueryParameter("lang", currentLang)
            .appendQueryParameter("osver", Build.VERSION.SDK_INT.toString())
            .build()
            .toString()

        streakWebView.webViewClient = object : android.webkit.WebViewClient() {
            // Injecting after load ensures the page's setStreak function exists when it is called.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                injectStreakData(streakCardView, view)

            }

            // A URL starting with the openStreak link opens StreaksActivity and returns true, so
            // the WebView does not navigate; any other URL returns false and loads in the WebView
            // itself.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val requestedUrl = request.url.toString()

                if (requestedUrl.startsWith("http://app-links.example/openStreak")) {
                    openStreakScreen()
                    return true
                }

                return false
            }
        }
        Timber.tag("streakUrl").e(streakUrl)
        streakWebView.loadUrl(streakUrl)
    }

    /**
     * Any exception is swallowed, for example when binding is not yet initialized. While loading,
     * the content is made INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private fun showLoader(loader: Boolean) {
        try {
            if (loader) {
                binding.loadingLayout.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.INVISIBLE
            } else {
                binding.loadingLayout.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
            }
        } catch (_: Exception) {
        }
    }

    private fun updateProgressDay() {
        updateProgressJob?.cancel()
        // Tied to the view lifecycle, so the job is cancelled when the view is destroyed.
        updateProgressJob = viewLifecycleOwner.lifecycleScope.launch {
            val latestRepo = BasicApp.appDb.workoutRepoDao()
            val recentList = withContext(Dispatchers.IO) {
                latestRepo.getLatestWorkout() as ArrayList<WorkoutReport>
            }
            if (recentList.isEmpty()) return@launch
            val recent = recentList[0]
            // Scrolls only when the latest report belongs to the plan that is selected now.
            if (recent.planName != BasicApp.appPref.currentSelectedPlan.name) return@launch

            val codeArr = getWeekDayStringArray(recent.code!!).split("|")
            // The second "|" field of the decoded code is read as a count of days.
            val totalDays = codeArr[1].toInt()
            // The adapter is null until showDaysPlans has run, so nothing is scrolled then.
            val adapter = binding.recyclerview.adapter ?: return@launch
            val itemCount = adapter.itemCount
            if (itemCount <= 0) return@launch

            // totalDays 9 with 28 cards gives nextDay 10 and position 9; totalDays 40 is clamped
            // to 28.
            val nextDay = (totalDays + 1).coerceIn(1, itemCount)      // 1-based
            val position = nextDay - 1

            // Posted, so the scroll happens after the RecyclerView has laid out its new adapter.
            binding.recyclerview.post {
                binding.recyclerview.scrollToPosition(position)
                // If getRowNumber(10) is 2, dayPart is 10 - 7 = 3, the third circle.
                val dayPart = nextDay - (getRowNumber(nextDay) - 1) * 7
                binding.tvWeekNum.text = "${getString(R.string.week)} ${getRowNumber(nextDay)}"
                updateSelectedIndex(dayPart)
            }
        }
    }


    /**
     * showPlanFromLocal runs first, so the adapter that updateProgressDay reads is usually in
     * place.
     */
    override fun onResume() {
        super.onResume()
        showPlanFromLocal()
        updateProgressDay()
        getAdReady(null)
        injectStreakData(binding.streakCard, binding.streakWebView)
        // Requests streak data when the app preference holds none; the callback ignores the
        // result.
        if (BasicApp.appPref.getData("streakData").length == 0) {
            ApiCallsHelper(requireContext()).getStreakData { success ->
            }
        }
    }

    /**
     * The binding must be set before anything else. generateIndex must run here, before showIndex
     * is reached from onResume through showDaysPlans.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentHomeBinding.bind(view)
        applyTopInsetAsHeaderPadding()
        init()
        generateIndex()
        setupStreakWebView(binding.streakCard, binding.streakWebView)

    }

    /**
     * One circle per weekday, none of them checked at first.
     */
    fun generateIndex() {
        indexList = arrayListOf()
        indexList.add(IndexNumCircle(1, false))
        indexList.add(IndexNumCircle(2, false))
        indexList.add(IndexNumCircle(3, false))
        indexList.add(IndexNumCircle(4, false))
        indexList.add(IndexNumCircle(5, false))
        indexList.add(IndexNumCircle(6, false))
        indexList.add(IndexNumCircle(7, false))

    }

    fun init() {

        showLoader(false)

        binding.clickWalking.setOnClickListener {
            // The cast fails when the host is not a HomeActivity; the exception is caught and
            // printed.
            try {
                (context as HomeActivity).openStepsFragment()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.editPlan.setOnClickListener {
            startActivity(Intent(context, WalkingPlanListHome::class.java))
        }
    }

    /**
     * Tries to load an ad only for users without premium, and only when AdRemovalUtils allows it.
     */
    fun getAdReady(intent: Intent?) {
        if (!BasicApp.appPref.isUserHasPremium) {
            val adsRemovalUtils = AdRemovalUtils(requireContext(), binding.root)
            if (adsRemovalUtils.isAdAllowed) {
                Log.e("countcount", "allowed")
                AddUtils.loadAd(requireContext(), requireActivity(), binding.root, intent)
            }
        }
    }

    /**
     * Takes the last row from the cached API responses, reads plans.all[0] as the current plan,
     * saves it as the selected plan and shows its days.
     */
    fun getHomeWorkoutDaysPlans() {
        var apiDataRepoList = arrayListOf<ApiDataRepo>()
        viewLifecycleOwner.lifecycleScope.launch {
            // The database query runs off the main thread, and the UI work then switches back to
            // Main.
            withContext(Dispatchers.Default) {
                Log.e("sdjlfhdf", "inside scope")
                val apiDataRepo = BasicApp.appDb.apiDataRepoDao()
                apiDataRepoList = apiDataRepo.getMainApiDataAll() as ArrayList<ApiDataRepo>
                Log.e("adjkhakjdh", "size : ${apiDataRepoList.size}")
                withContext(Dispatchers.Main)
                {
                    if (apiDataRepoList.size > 0) {
                        try {
                            // The last element of the list is treated as the latest response.
                            val apiDataModel = apiDataRepoList[apiDataRepoList.size - 1]
                            Log.e("adjkhakjdh", apiDataModel.response.toString())
                            val jsonObject =
                                JsonParser.parseString(apiDataModel.response).asJsonObject

                            // A missing "plans" or "all" key throws here; the catch below logs it
                            // and leaves the carousel empty.
                            val jsonPlanArray =
                                jsonObject.get("plans")?.asJsonObject?.get("all")?.asJsonArray!!
                            val currentPlanName =
                                jsonPlanArray.get(0).asJsonObject.get("name").asString.trim()

                            binding.titleCurrentPlan.text = currentPlanName.replace("\"", "")
                            val currentPlanDays =
                                jsonPlanArray.get(0).asJsonObject.get("days").asJsonArray!!

                            val currentPlanObj = SinglePlan(
                                currentPlanName,
                                currentPlanDays,
                                BasicApp.CURRENT_PACKAGE
                            )
                            // Saving the plan means the next showPlanFromLocal takes the local
                            // branch instead of reading the database.
                            BasicApp.appPref.currentSelectedPlan = currentPlanObj

                            val days = ArrayList<WorkOutDaysModel>()

                            for (item in currentPlanDays) {
                                val data = BasicApp.gson.fromJson(item, WorkOutDaysModel::class.java)
                                days.add(data)
                            }

                            showDaysPlans(days)

                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e("ajdfhkafd", e.message.toString())
                        }
                    } else {
                        Log.e("ajdfhkafd", "empty")
                    }
                }
            }
        }
    }

    /**
     * Installs the carousel adapter with a click handler that opens ChooseWorkout for the tapped
     * day, then sets up the index circles and the listener for the centered card.
     */
    fun showDaysPlans(workoutList: ArrayList<WorkOutDaysModel>) {
        Log.e("fkjldf", "${workoutList.size}")
        val appIdList = BasicApp.appPref.currentSelectedPlan.appId
        Log.e("fkjldfSD", appIdList.toString())

        val adapter = WorkOutListHomeAdapter(appIdList, workoutList, requireContext()) { data, pos ->
            Log.e("lakjfldkjf", BasicApp.appPref.currentDayCode.toString())
            // The day is sent 1-based, so position 0 becomes "1".
            val dayAndPlan = DayAndPlan(BasicApp.appPref.currentSelectedPlan.name, "${pos + 1}")
            val intent = Intent(context, ChooseWorkout::class.java)
            intent.putExtra("data", BasicApp.gson.toJson(data))
            intent.putExtra("dayAndPlan", BasicApp.gson.toJson(dayAndPlan))
            // The click count is updated before the parity check, so an ad load is tried whenever
            // the updated count is even.
            BasicApp.appPref.updateItemClicksCount()
            if (BasicApp.appPref.isUserHasPremium) {
                startActivity(intent)
            } else {
                if (BasicApp.appPref.itemClickCount % 2 == 0) {
                    AddUtils.loadAd(requireContext(), requireActivity(), binding.root, null, false)
                }
                // Both branches open the screen; the showAds extra is added only when ads are
                // allowed.
                if (AdRemovalUtils(
                        requireContext(),
                        binding.root
                    ).isAdAllowed
                ) {
                    intent.putExtra("showAds", true)
                    startActivity(intent)
                } else {
                    startActivity(intent)
                }
            }

        }



        binding.recyclerview.setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(1.1f)
                .setMinScale(0.80f)
                .build()
        )
        // The adapter is replaced on every call, for example on each resume.
        binding.recyclerview.adapter = adapter

        showIndex()
        binding.recyclerview.addOnItemChangedListener { view, pos ->
            val adjustedPos = pos + 1
            // Position 9 gives adjustedPos 10; if getRowNumber(10) is 2, the circle is 10 - 7 = 3.
            val numberToSend = adjustedPos - (getRowNumber(adjustedPos) - 1) * 7
            binding.tvWeekNum.text = "${getString(R.string.week)} ${getRowNumber(adjustedPos)}"
            updateSelectedIndex(numberToSend)
            // The D part is the absolute day, not the day within the week, so the same example
            // saves "W2D10".
            BasicApp.appPref.saveCurrentDayCode("W" + getRowNumber(adjustedPos) + "D" + adjustedPos)
        }
    }

    /**
     * Checks only the circle whose number matches, so a value outside 1 to 7 clears them all. The
     * check guards against a call from updateProgressDay before showIndex has built the adapter.
     */
    fun updateSelectedIndex(selectedNumber: Int) {
        indexList.forEach { it.isChecked = it.number == selectedNumber }
        if (this::indexCircleAdapter.isInitialized) {
            indexCircleAdapter.updateList(indexList)
        }
    }

    /**
     * Builds the seven-column index only once, unless the RecyclerView has lost its adapter;
     * exceptions are swallowed.
     */
    fun showIndex() {
        try {
            if (this::indexCircleAdapter.isInitialized.not() || binding.rcViewindex.adapter == null) {
                binding.rcViewindex.layoutManager = GridLayoutManager(requireContext(), 7)
                binding.rcViewindex.isNestedScrollingEnabled = false
                indexCircleAdapter = IndexCircleAdapter(indexList, requireContext()) { item, pos ->

                }
                binding.rcViewindex.adapter = indexCircleAdapter
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Same marking as updateSelectedIndex but with no initialization check, so showIndex or
     * showIndexOld must have run first.
     */
    fun updateSelectedIndexOld(selectedNumber: Int) {
        Log.e("sadlslakd", "index = $selectedNumber")
        indexList.forEach { it.isChecked = it.number == selectedNumber }
        indexCircleAdapter.updateList(indexList)

    }


    /**
     * Rebuilds the layout manager and adapter on every call.
     */
    fun showIndexOld() {
        try {
            binding.rcViewindex.layoutManager = GridLayoutManager(context, 7)
            binding.rcViewindex.isNestedScrollingEnabled = false
            indexCircleAdapter = IndexCircleAdapter(indexList, requireContext()) { item, pos ->

            }
            binding.rcViewindex.adapter = indexCircleAdapter
        } catch (e: Exception) {
        }

    }


    /**
     * Shows the stored plan. After a language change it restarts from SplashScreen and finishes
     * the host. With a non-empty plan name it parses the stored days, and with none it falls back
     * to the cached API data.
     */
    fun showPlanFromLocal() {

        val myPlan = BasicApp.appPref.currentSelectedPlan
        binding.titleCurrentPlan.text = myPlan.name.replace("\"", "")

        if (BasicApp.appPref.isLanguageChanged) {
            startActivity(Intent(context, SplashScreen::class.java))
            (context as HomeActivity).finish()
        } else if (myPlan.name.isNotEmpty()) {
            val days = ArrayList<WorkOutDaysModel>()
            for (item in myPlan.daysJson) {
                val data = BasicApp.gson.fromJson(item, WorkOutDaysModel::class.java)
                days.add(data)
            }

            showDaysPlans(days)
        } else

            getHomeWorkoutDaysPlans()
    }

}
