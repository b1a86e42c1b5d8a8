/*
 * Drives HomeActivity through Robolectric to its Articles tab and checks the feed list, the reader
 * intent a card opens, and the lock and paywall shown after the third app open. Before each test,
 * server() starts the local server through AppRunner. articlesTab() then builds the activity,
 * switches the bottom navigation and settles queued work. started() drains the intents the
 * activity has launched. All tests share the app's "prefs.xml" preferences, which hold the cached
 * feed, the open count and the purchase source.
 */
package com.dravovex.fragments.articles.v1

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravovex.AppRunner
import com.dravovex.R
import com.dravovex.activities.HomeActivity
import com.dravovex.activities.SplashScreen
import com.dravovex.view.onboarding.v1.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.CacheRequest
import java.net.CacheResponse
import java.net.ResponseCache
import java.net.SecureCacheResponse
import java.net.URI
import java.net.URLConnection

/**
 * HomeActivity's Articles tab on the stand-in's feed: the cards and the reader they open, and the
 * free-open gate: after the app has been opened three times a free user sees locks and the paywall.
 */
@RunWith(RobolectricTestRunner::class)
class ArticlesTabTest {

    /**
     * This is the preference file the app itself writes. The tests read "articlejsonval",
     * "USER_APP_OPENED_COUNT" and "PremiumBuyFrom" from it.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)

    /** The stand-in's first article (the feed's order). */
    private val firstArticle =
        JSONObject(File("stubs/server/data/articles.json").readText()).getJSONArray("articles").getJSONObject(0)

    /**
     * Runs before every test, so each test starts with the server up.
     */
    @Before
    fun server() = AppRunner.startServer()

    /**
     * setup() takes the activity through create, start and resume. Selecting the nav item switches
     * the fragment, and settle() lets that work finish before the check. The check fails the test
     * unless the main layout holds ArticleFragmentV1.
     */
    private fun articlesTab(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.bottomNav.selectedItemId = R.id.nav_articles
        AppRunner.settle()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.mainLayout) is ArticleFragmentV1)
        return home
    }

    /**
     * Each nextStartedActivity call consumes one intent, and the sequence ends at the first null.
     * A later call therefore returns only the intents started since the previous call.
     */
    private fun started(home: HomeActivity): List<Intent> =
        generateSequence { shadowOf(home).nextStartedActivity }.toList()

    /**
     * The fixed screen size gives room for several sections and cards to be laid out at once.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 screen
    fun listsTheFeedAndOpensTheReader() {
        val home = articlesTab()
        assertTrue(AppRunner.visibleTexts(home).contains(firstArticle.getString("title")))
        // Several sections show at once, and a section's row shows more than one card.
        fun shown(view: View, id: Int): Int = (if (view.id == id && view.isShown) 1 else 0) +
            (if (view is ViewGroup) (0 until view.childCount).sumOf { shown(view.getChildAt(it), id) } else 0)
        // shown() walks the whole view tree from the decor view and counts every visible view with
        // that id. This means headers nested inside recycler rows are counted too.
        assertTrue(shown(home.window.decorView, R.id.headText) >= 2)
        // A RecyclerView's childCount counts only views that are laid out, so at least two cards
        // were bound on screen.
        assertTrue(home.findViewById<RecyclerView>(R.id.articleRv).childCount >= 2)
        val firstCard = home.findViewById<View>(R.id.articleCardView)
        // A free user below the open limit sees no lock on the first card.
        assertEquals(View.GONE, firstCard.findViewById<View>(R.id.subPurchaseImageView).visibility)

        firstCard.performClick()
        // single() fails if the click started no reader intent or more than one.
        val reader = started(home).single { it.component?.className == ArticleReaderActivityV1::class.java.name }
        // startsWith checks the reader page and the article's id, so the URL may carry further
        // query parameters after the id.
        assertTrue(reader.getStringExtra("url")!!
            .startsWith("https://reader.example/RIA/play/readingRoomNew.html?id=" + firstArticle.getInt("id")))
    }

    @Test
    fun aFeedReplyThatIsNotAListKeepsTheCachedFeed() {
        // The first load succeeds normally and stores the feed JSON in prefs, which becomes the
        // baseline.
        articlesTab()
        val cached = prefs.getString("articlejsonval", "")!!
        // The feed address answers 200 with a page instead of the list (served from the JVM's cache).
        ResponseCache.setDefault(object : ResponseCache() {
            // Returning null for every other URI sends those requests to the network as usual.
            // Only the feed path is answered from this cache.
            override fun get(uri: URI, method: String, headers: Map<String, List<String>>): CacheResponse? =
                if (!uri.path.endsWith("/articles/feed.json")) null else object : SecureCacheResponse() {
                    // In java.net header maps the null key carries the status line, so this entry
                    // makes the reply read as 200.
                    override fun getHeaders() = mapOf<String?, List<String>>(null to listOf("HTTP/1.1 200 OK"))
                    // The body is HTML rather than JSON, so the app cannot read it as the article
                    // list.
                    override fun getBody() = "<html>Back soon</html>".byteInputStream()
                    override fun getCipherSuite() = "TLS_AES_128_GCM_SHA256"
                    override fun getLocalCertificateChain() = null
                    override fun getServerCertificateChain() = emptyList<java.security.cert.Certificate>()
                    override fun getPeerPrincipal() = null
                    override fun getLocalPrincipal() = null
                }
            // A null CacheRequest means nothing fetched from the network is stored in this cache.
            override fun put(uri: URI, conn: URLConnection): CacheRequest? = null
        })
        try {
            val home = articlesTab()
            // The stored feed is unchanged, so the bad reply did not overwrite it.
            assertEquals(cached, prefs.getString("articlejsonval", ""))
            assertTrue(AppRunner.visibleTexts(home).contains(firstArticle.getString("title")))
        } finally {
            // The JVM-wide default is cleared even on failure, so later tests in the same JVM are
            // not served the page.
            ResponseCache.setDefault(null)
        }
    }

    @Test
    fun afterThreeOpensAFreeUserGetsTheLockAndThePaywall() {
        // Each SplashScreen setup counts as one app open, so three builds bring the count to 3.
        repeat(3) { Robolectric.buildActivity(SplashScreen::class.java).setup() }
        assertEquals(3, prefs.getInt("USER_APP_OPENED_COUNT", 0))

        val home = articlesTab()
        val firstCard = home.findViewById<View>(R.id.articleCardView)
        // At three opens the first card now shows the lock icon.
        assertEquals(View.VISIBLE, firstCard.findViewById<View>(R.id.subPurchaseImageView).visibility)

        firstCard.performClick()
        // Intents for HomeActivity are dropped, so the check below sees only other screens.
        val opened = started(home).filter { it.component?.className != HomeActivity::class.java.name }
        val paywall = opened.single { it.component?.className == MainActivity::class.java.name }
        assertEquals("fromCardView", paywall.getStringExtra("fromCardView"))
        assertTrue(opened.none { it.component?.className == ArticleReaderActivityV1::class.java.name })
        // The purchase source is recorded before the paywall opens.
        assertEquals("PremiumBuyFromArticleList", prefs.getString("PremiumBuyFrom", ""))
    }
}
