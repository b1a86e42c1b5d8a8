/*
 * Shows a sectioned list of articles. It first renders the JSON cached in shared preferences, then
 * replaces it with a network fetch. fetchArticleJson runs on the IO dispatcher; a valid array is
 * written back to the cache, parsed by parseArticles into ArticleItem values, grouped by
 * buildSections and handed to showSections. showSections creates the ArticleSectionAdapterV1 once
 * and updates it after that. The adapter receives callbacks for the access check, for opening the
 * reader with a URL from buildReaderUrl, and for opening a paywall activity. The binding exists
 * only between onViewCreated and onDestroyView, so view access after the fetch is guarded.
 */
package com.dravovex.fragments.articles.v1

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravovex.R
import com.dravovex.app.BasicApp
import com.dravovex.databinding.FragmentArticleBinding
import com.dravovex.view.onboarding.v1.BaseValues
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

class ArticleFragmentV1 : Fragment(R.layout.fragment_article) {

    /**
     * Non-null only between onViewCreated and onDestroyView; the binding getter throws outside
     * that window.
     */
    private var _binding: FragmentArticleBinding? = null
    private val binding get() = _binding!!

    private val KEY_OPEN_COUNT = "USER_APP_OPENED_COUNT"
    /**
     * Read-only here: stored open counts from 0 up to this limit inclusive grant free access, so a
     * count of 3 is denied.
     */
    private val FREE_OPEN_LIMIT = 2

    private val prefs: SharedPreferences by lazy {
        requireContext().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
    }

    private val baseValues by lazy { BaseValues(requireContext()) }
    /**
     * Kept across view recreation; it is created on the first showSections call and reattached to
     * each new RecyclerView.
     */
    private var adapter: ArticleSectionAdapterV1? = null

    companion object {
        private const val KEY_ARTICLE_JSON = "articlejsonval"
        private const val KEY_READER_BASE_URL = "article_reader_base_url"
        private const val KEY_PREMIUM_BUY_FROM = "PremiumBuyFrom"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentArticleBinding.bind(view)
        applyStatusBarInsetToTop()

        setupRecycler()
        // On first creation adapter is still null, so the list stays empty until cached or fetched
        // data arrives; after the view is recreated this reattaches the retained adapter.
        binding.articleRecyclerView.adapter = adapter

        // 1) Render cached immediately
        prefs.getString(KEY_ARTICLE_JSON, null)?.let { cached ->
            if (cached.isNotBlank()) {
                // Cached data is only checked for being non-blank; parseArticles tolerates
                // malformed JSON by returning what it managed to parse.
                val articles = parseArticles(cached)
                val sections = buildSections(articles)
                showSections(sections)
            }
        }

        // 2) Refresh in background
        fetchAndUpdate()
    }

    private fun applyStatusBarInsetToTop() {
        val topBar = binding.articleContentLayout
        // Captured once so each inset dispatch adds the status bar height to the original padding
        // instead of stacking onto the previous result.
        val initialPadTop = topBar.paddingTop

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            topBar.setPadding(
                topBar.paddingLeft,
                initialPadTop + topInset,
                topBar.paddingRight,
                topBar.paddingBottom
            )
            // The insets are returned as received, not consumed.
            insets
        }

        // Forces a dispatch so the padding is applied even if insets were delivered before the
        // listener was set.
        ViewCompat.requestApplyInsets(binding.root)
    }

    private fun setupRecycler() {
        binding.articleRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.articleRecyclerView.isNestedScrollingEnabled = true
    }

    // ---------------------------------------------------------------------
    // DATA FETCH
    // ---------------------------------------------------------------------

    private fun fetchAndUpdate() {
        Log.e("asdkjads", "fetchAndUpdate() called")
        // The loader is shown even when cached sections are already visible.
        showLoader(true)

        viewLifecycleOwner.lifecycleScope.launch {
            val json = withContext(Dispatchers.IO) { fetchArticleJson() }

            // onDestroyView clears the binding, so a fetch that completes after the view is gone
            // stops here without touching views or the cache.
            if (_binding == null) return@launch
            showLoader(false)

            // A failed or empty fetch, or a body that is not a JSON array, leaves both the cache
            // and the cached list on screen unchanged.
            if (!json.isNullOrBlank() && runCatching { JSONArray(json) }.isSuccess) {
                prefs.edit().putString(KEY_ARTICLE_JSON, json).apply()
                val articles = parseArticles(json)
                val sections = buildSections(articles)
                showSections(sections)
            }
        }
    }

    fun fetchArticleJson(): String? {
        return try {
            // The separator depends on the configured URL: a base containing ?x=1 gets
            // &rstream..., a bare base gets ?rstream...; both ask for page 1 with 60 items.
            val stringVal = requireContext().getString(R.string.app_article_url)
            val url =
                if (stringVal.contains("?")) {
                    "$stringVal&rstream&page=1&num=60&appname=${BasicApp.CURRENT_PACKAGE}"
                } else {
                    "$stringVal?rstream&page=1&num=60&appname=${BasicApp.CURRENT_PACKAGE}"
                }
            Log.e("asdkjads", url)
            // Timeouts are in milliseconds: up to 15 s to connect and 20 s per blocking read
            // before an exception ends in null.
            val conn = (URL(url).openConnection() as HttpURLConnection).apply {
                connectTimeout = 15000
                readTimeout = 20000
                requestMethod = "GET"
            }

            // A non-2xx response makes inputStream throw, which is caught below and turns into
            // null. The connection is released either way.
            try {
                conn.inputStream.bufferedReader().use { it.readText() }
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            Log.e("asdkjads", e.message.toString())
            null
        }
    }

    // ---------------------------------------------------------------------
    // PARSING + SECTION BUILDER
    // ---------------------------------------------------------------------

    private fun parseArticles(json: String): List<ArticleItem> {
        val list = mutableListOf<ArticleItem>()
        try {
            val arr = JSONArray(json)
            for (i in 0 until arr.length()) {
                // Non-object entries are skipped rather than ending the loop.
                val obj = arr.optJSONObject(i) ?: continue
                // Missing fields fall back to 0 or an empty string, so each object still yields an
                // item.
                val id = obj.optInt("id", 0)
                val title = obj.optString("Title", "")
                val author = obj.optString("Author", "")
                // Image and description are arrays in the feed. Only the first element is used,
                // and an absent or empty array gives an empty string.
                val img = obj.optJSONArray("img")?.optString(0, "") ?: ""
                val desc = obj.optJSONArray("decsription")?.optString(0, "") ?: ""
                list.add(
                    ArticleItem(
                        id = id,
                        title = title,
                        author = author,
                        imageUrl = img,
                        description = desc
                    )
                )
            }
        } catch (_: Exception) {
        }

        // If the JSON breaks partway through, the items parsed before the error are still
        // returned.
        return list
    }

    private fun buildSections(items: List<ArticleItem>): List<ArticleSection> {
        if (items.isEmpty()) return emptyList()

        // Per-section count: small feeds use 5, large feeds use 10.
        // Rest of the list goes into "More" at the end.
        val perSection = if (items.size > 35) 10 else 5
        // With 40 items there are 10 per section, filling Newly Added through Popular and leaving
        // nothing for More. With 35 items there are 5 per section and 15 in More. With 12 items,
        // Newly Added and Discover get 5 each, Trending gets 2, and no further sections are made.
        val newly   = items.take(perSection)
        val discover = items.drop(perSection).take(perSection)
        val trending = items.drop(perSection * 2).take(perSection)
        val popular  = items.drop(perSection * 3).take(perSection)
        val more     = items.drop(perSection * 4)

        val sections = mutableListOf<ArticleSection>()
        // Empty slices are dropped, so a non-empty list yields one to five sections; card styles
        // alternate between NEW and TRENDING.
        if (newly.isNotEmpty())   sections.add(ArticleSection("Newly Added", newly,   ArticleCardStyle.NEW))
        if (discover.isNotEmpty()) sections.add(ArticleSection("Discover",    discover, ArticleCardStyle.TRENDING))
        if (trending.isNotEmpty()) sections.add(ArticleSection("Trending",    trending, ArticleCardStyle.NEW))
        if (popular.isNotEmpty())  sections.add(ArticleSection("Popular",     popular,  ArticleCardStyle.TRENDING))
        if (more.isNotEmpty())     sections.add(ArticleSection("More",        more,     ArticleCardStyle.NEW))

        return sections
    }

    // ---------------------------------------------------------------------
    // UI UPDATE
    // ---------------------------------------------------------------------

    private fun showSections(sections: List<ArticleSection>) {
        // Guards against calls after onDestroyView has cleared the binding.
        if (_binding == null) return

        val a = adapter
        if (a == null) {
            // The callbacks are lambdas, so access state, the reader URL and the paywall are
            // evaluated when the adapter invokes them, not when it is built.
            adapter = ArticleSectionAdapterV1(
                mContext = requireContext(),
                sections = sections,
                premiumProvider = { canAccessArticles() },
                onOpenReader = { article ->
                    val url = buildReaderUrl(article.id)
                    ArticleReaderActivityV1.open(requireContext(), url)
                },
                onOpenPaywall = { openPaywallFromArticles() }
            )
            binding.articleRecyclerView.adapter = adapter
        } else {
            // Reuses the existing adapter and reattaches it only if the RecyclerView holds a
            // different one.
            a.updateSections(sections)
            if (binding.articleRecyclerView.adapter != a) {
                binding.articleRecyclerView.adapter = a
            }
        }
    }

    // ---------------------------------------------------------------------
    // PREMIUM / ACCESS
    // ---------------------------------------------------------------------

    private fun canAccessArticles(): Boolean {
        // Premium status is checked first; the free-open count is read only when that check is
        // false.
        return isPremiumUser() || canViewArticlesFree()
    }

    private fun isPremiumUser(): Boolean {
        return BasicApp.appPref.isUserHasPremium()
    }

    private fun canViewArticlesFree(): Boolean {
        val openCount = prefs.getInt(KEY_OPEN_COUNT, 0)
        return openCount <= FREE_OPEN_LIMIT
    }

    private fun openPaywallFromArticles() {
        // Records the entry point in preferences before launching, for whichever paywall screen
        // opens.
        prefs.edit().putString(KEY_PREMIUM_BUY_FROM, "PremiumBuyFromArticleList").apply()
        val candidates = listOf(
            "com.dravovex.view.onboarding.v1.MainActivity",
            "com.dravovex.helper.PremiumPageActivity"
        )

        val ctx = requireContext()
        // Candidates are tried in order, and the loop stops at the first activity that starts.
        for (cls in candidates) {
            if (tryOpenActivity(ctx, cls)) break
        }
    }

    private fun tryOpenActivity(ctx: Context, fqcn: String): Boolean {
        // Returns false when the class cannot be loaded or startActivity throws, so the caller
        // falls through to the next candidate.
        return runCatching {
            val clazz = Class.forName(fqcn)
            val intent = Intent(ctx, clazz).apply {
                putExtra("fromCardView", "fromCardView")
                // Starting an activity from a non-Activity context requires a new task.
                if (ctx !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
            true
        }.getOrElse { false }
    }

    // ---------------------------------------------------------------------
    // READER
    // ---------------------------------------------------------------------

    private fun buildReaderUrl(articleId: Int): String {
        // A stored base URL overrides the default, which is also used when the stored value is
        // null.
        val base = prefs.getString(
            KEY_READER_BASE_URL,
            "https://reader.example/RIA/play/readingRoomNew.html?id="
        ) ?: "https://reader.example/RIA/play/readingRoomNew.html?id="

        // The article id goes directly after the base, whose default ends with an empty id
        // parameter, followed by the parameters from BaseValues.
        var url = base + articleId + BaseValues(requireContext()).append_UrlParameters()

        if (BasicApp.appPref.isUserHasPremium()) {
            // Premium users get extra query flags on the reader URL.
            url += "&data=1&datanew=1"
        }
        return url
    }

    private fun showLoader(show: Boolean) {
        // runCatching absorbs the exception the binding getter throws once the view has been
        // destroyed.
        runCatching {
            binding.articleProgressBar.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        // Detaches the retained adapter from the old RecyclerView before the binding is dropped;
        // the adapter field itself survives for the next view.
        binding.articleRecyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }
}
