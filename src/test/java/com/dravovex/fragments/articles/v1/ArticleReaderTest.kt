/*
 * Loads the server's reader page for the first article in the stubs' articles.json into
 * ArticleReaderActivityV1. The tests then play the page's commands by passing their URLs to the
 * WebView's client, as a link or script navigation would. Each command must be claimed by the
 * client (it returns true), and its effect is read from Robolectric's shadows: spoken text and
 * language from ShadowTextToSpeech, the started chooser or paywall from the activity's queue, and
 * the page's callbacks from the last JavaScript the WebView evaluated. A server is started before
 * every test, and the open helper must run before any command.
 */
package com.dravovex.fragments.articles.v1

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.webkit.WebView
import com.dravovex.AppRunner
import com.dravovex.R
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
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.net.URL
import java.util.Locale

/**
 * The article reader on the stand-in's reader page: each page command (the links and the
 * speech/short-link script of the page) acts through TextToSpeech, the share sheet or the paywall.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleReaderTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
    /**
     * Reads the article's id, title and first body paragraph from the same JSON file the server
     * serves, so the expected values match the page.
     */
    private val article =
        JSONObject(File("stubs/server/data/articles.json").readText()).getJSONArray("articles").getJSONObject(0)
    private val pageUrl = "https://reader.example/RIA/play/readingRoomNew.html?id=" + article.getInt("id")

    /**
     * Runs before each test, so pageLink can fetch the page and the activity can load it.
     */
    @Before
    fun server() = AppRunner.startServer()

    private lateinit var reader: ArticleReaderActivityV1
    private lateinit var webView: WebView

    /**
     * Checks that the activity loads the exact URL it was given in its "url" extra.
     */
    private fun open() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ArticleReaderActivityV1::class.java)
            .putExtra("url", pageUrl)
        reader = Robolectric.buildActivity(ArticleReaderActivityV1::class.java, intent).setup().get()
        webView = reader.findViewById(R.id.webView_main)
        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)
    }

    /** What the page does when a link or its script navigates to [url]. */
    private fun command(url: String): Boolean {
        // Calls the client directly, as a page navigation would. True means the activity handled
        // the URL itself instead of letting the WebView load it. Idling afterwards runs any work
        // the handler posted.
        val handled = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url)
        shadowOf(Looper.getMainLooper()).idle()
        return handled
    }

    /**
     * Fetches the page HTML and returns the first href under the app path that starts with the
     * command. The !! fails the test if the page has no such link.
     */
    private fun pageLink(command: String): String =
        Regex("href=\"(https://reader\\.example/app/$command[^\"]*)\"").find(URL(pageUrl).readText())!!
            .groupValues[1]

    /**
     * A share is an ACTION_CHOOSER whose wrapped Intent carries the text in EXTRA_TEXT.
     */
    private fun sharedText(): String {
        val chooser = shadowOf(reader).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun speaksInTheChosenLanguageAndTellsThePage() {
        // German must be set in prefs and registered as available before the engine reports onInit
        // SUCCESS, which is when the reader picks the language.
        prefs.edit().putString("lang", "de").commit()
        ShadowTextToSpeech.addLanguageAvailability(Locale("de"))
        open()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("de", tts.currentLanguage.language)

        val paragraph = article.getJSONArray("body").getString(0)
        // The paragraph travels URI-encoded in the command path and is spoken decoded. When the
        // engine reports the "article_tts" utterance as done, the page is called back with
        // speechComplete.
        assertTrue(command("https://reader.example/app/speakwithcallback/" + Uri.encode(paragraph)))
        assertEquals(paragraph, tts.lastSpokenText)
        tts.utteranceProgressListener.onDone("article_tts")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("window.speechComplete()"))

        // Stopping stops the engine and also calls the page's stop function.
        assertTrue(command("https://reader.example/app/stopspeak"))
        assertTrue(tts.isStopped)
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("window.stop()"))
    }

    @Test
    fun anEngineThatRefusesSpeechTellsThePageItEnded() {
        open()
        // Robolectric's engine answers speak with ERROR once it is shut down, as a device's does
        // before it is ready.
        ShadowTextToSpeech.getLastTextToSpeechInstance().shutdown()
        assertTrue(command("https://reader.example/app/speakwithcallback/" + Uri.encode("Walk on.")))
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("window.speechComplete()"))
    }

    @Test
    fun sharesTheArticleWithItsLink() {
        open()
        val title = article.getString("title")

        assertTrue(command(pageLink("share/")))
        // The plain share sends the title, a newline and the page URL.
        assertEquals(title + "\n" + pageUrl, sharedText())

        // The page asks for a short link, gets it back through shortLinkCreated and shares with it.
        assertTrue(command(pageLink("generateshortlink/")))
        // The short-link request answers with the page URL passed to the page's shortLinkCreated.
        // Sharing the JSON payload then puts a blank line between the text and the link.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("shortLinkCreated('$pageUrl')"))
        val payload = JSONObject().put("text", title).put("link", pageUrl).toString()
        assertTrue(command("https://reader.example/app/newshare/" + Uri.encode(payload)))
        assertEquals(title + "\n\n" + pageUrl, sharedText())
    }

    @Test
    fun screenshotShareAndPremiumLink() {
        open()
        // Robolectric's WebView provider never sets the view's frame; on a device the page has the
        // size of the screen.
        ReflectionHelpers.setField(webView, "mRight", 1080)
        ReflectionHelpers.setField(webView, "mBottom", 1800)
        assertTrue(webView.width > 0 && webView.height > 0)

        assertTrue(command(pageLink("screenshotshare")))
        val chooser = shadowOf(reader).nextStartedActivity
        val image = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The screenshot is shared as a PNG through a content Uri from the app's FileProvider.
        assertEquals("image/png", image.type)
        assertEquals("walking.tracker.app.pedometer.fileprovider",
            image.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.authority)

        // The premium link records PremiumBuyFromArticleReader as the purchase source in prefs and
        // opens the paywall in MainActivity with the fromCardView extra.
        assertTrue(command(pageLink("buypremium")))
        val paywall = shadowOf(reader).nextStartedActivity
        assertEquals(MainActivity::class.java.name, paywall.component?.className)
        assertEquals("fromCardView", paywall.getStringExtra("fromCardView"))
        assertEquals("PremiumBuyFromArticleReader", prefs.getString("PremiumBuyFrom", ""))
    }
}
