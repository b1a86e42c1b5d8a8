/*
 * Hosts a web-view fragment for an article URL passed as an intent extra, and owns a
 * text-to-speech engine with public methods to speak, stop, open the paywall and share text.
 * onCreate reads the URL, starts the engine and adds the fragment only on a fresh start. The
 * engine's startup callback sets locale, pitch and rate, then installs a progress listener. When
 * speech ends or fails, that listener switches to the UI thread and calls the fragment's end
 * callback; stopSpeak calls its stop callback instead, and onDestroy shuts the engine down.
 */
package com.dravovex.fragments.articles.v1

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.appcompat.app.AppCompatActivity
import com.dravovex.R
import java.util.Locale

class ArticleReaderActivityV1 : AppCompatActivity() {

    /**
     * Null until initTts runs and again after onDestroy; speakWithCallback treats null as a cue to
     * create the engine instead of speaking.
     */
    private var tts: TextToSpeech? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article_read)

        // Without a URL the activity returns early, so no engine is created and no fragment is
        // added.
        val url = intent.getStringExtra(EXTRA_URL) ?: return

        initTts()

        // Only on a first start: after recreation the fragment manager restores the existing
        // fragment, and replacing it would discard that one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.article_reader_fragment, ArticleWebViewFragmentV1.newInstance(url))
                .commit()
        }
    }

    private fun initTts() {
        // The lambda runs once the engine finishes starting; on any status but SUCCESS nothing is
        // configured and no listener is set, so no done callbacks ever reach the page.
        tts = TextToSpeech(applicationContext) { status ->
            if (status == TextToSpeech.SUCCESS) {
                val prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                val lang = prefs.getString(KEY_LANGUAGE_SET, "en") ?: "en"

                val locale = try {
                    // Stored "en" in any case, which is also the default when nothing is stored,
                    // maps to the device locale; any other value, e.g. "FR", becomes Locale("fr").
                    if (lang.equals("en", true)) Locale.getDefault()
                    else Locale(lang.lowercase())
                } catch (_: Exception) {
                    Locale.getDefault()
                }

                try {
                    // The value setLanguage returns is discarded, so an unsupported locale goes
                    // unreported.
                    tts?.language = locale
                } catch (_: Exception) {
                    // ignore
                }

                try {
                    // Relative to 1.0 as normal: a slightly raised pitch and speech 10% slower.
                    tts?.setPitch(1.15f)
                    tts?.setSpeechRate(0.90f)
                } catch (_: Exception) {
                    // ignore
                }

                // These callbacks may arrive off the main thread, hence runOnUiThread before
                // touching the fragment.
                tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String) {
                    }

                    // utteranceId is not checked, since speakWithCallback always uses
                    // UTTERANCE_ID.
                    override fun onDone(utteranceId: String) {
                        runOnUiThread {
                            notifyWebTtsDone()
                        }
                    }

                    // Errors are reported to the page like normal completion, so it never waits
                    // for a done signal that will not come.
                    @Deprecated("Deprecated in Java")
                    override fun onError(utteranceId: String) {
                        runOnUiThread {
                            notifyWebTtsDone()
                        }
                    }
                })
            }
        }
    }

    /**
     * Looks up the hosted fragment by container id; if it is absent or of another type, nothing
     * happens.
     */
    private fun notifyWebTtsDone() {
        val fragment = supportFragmentManager.findFragmentById(R.id.article_reader_fragment)
        (fragment as? ArticleWebViewFragmentV1)?.ttsEndCallBack()
    }

    private fun notifyWebTtsStop() {
        val fragment = supportFragmentManager.findFragmentById(R.id.article_reader_fragment)
        (fragment as? ArticleWebViewFragmentV1)?.ttsStopCallBack()
    }

    /**
     * stop halts current speech before shutdown releases the engine.
     */
    override fun onDestroy() {
        try {
            tts?.stop()
            tts?.shutdown()
        } catch (_: Exception) {
        }
        // Cleared so no later call reaches a released engine.
        tts = null
        super.onDestroy()
    }

    /**
     * The source tag is saved before the launch; apply writes it asynchronously.
     */
    fun openPaywallFromWeb() {
        getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_PREMIUM_BUY_FROM, "PremiumBuyFromArticleReader")
            .apply()

        val candidates = listOf(
            "com.dravovex.view.onboarding.v1.MainActivity",
            "com.dravovex.helper.PremiumPageActivity"
        )

        // Each class name is tried in order and the first one that loads is launched; a failed
        // lookup or start moves to the next, and if neither works only the saved preference
        // remains.
        for (className in candidates) {
            try {
                val cls = Class.forName(className)
                val intent = Intent(this, cls)
                intent.putExtra("fromCardView", "fromCardView")
                startActivity(intent)
                return
            } catch (_: Throwable) {
                // keep trying
            }
        }
    }

    fun shareText(text: String) {
        // Empty or whitespace-only text is ignored without showing a chooser.
        if (text.isBlank()) return
        try {
            val share = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
            }
            // Falls back to a literal title if the string resource cannot be read.
            val title = try { getString(R.string.share) } catch (_: Exception) { "Share" }
            startActivity(Intent.createChooser(share, title))
        } catch (_: Exception) {
            // ignore
        }
    }

    /**
     * Speaks with speak(text, QUEUE_FLUSH, null, UTTERANCE_ID) so that the
     * utterance progress listener reports back when speech ends.
     */
    fun speakWithCallback(text: String) {
        // Copied to a local so the null check and the calls below see the same engine.
        val engine = tts
        if (engine == null) {
            // This call only starts an engine: the text is dropped, and the page gets no done
            // callback from it.
            initTts()
            return
        }
        try {
            engine.stop()
            // An engine not yet ready, or whose start failed, answers ERROR and calls no listener.
            if (engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID) == TextToSpeech.ERROR) {
                notifyWebTtsDone()
            }
        } catch (_: Exception) {
            // on failure, tell the page that speech has ended
            notifyWebTtsDone()
        }
    }

    /**
     * The page is always told speech stopped, even when no engine exists.
     */
    fun stopSpeak() {
        try { tts?.stop() } catch (_: Exception) {}
        notifyWebTtsStop()
    }


    companion object {
        private const val PREFS = "prefs.xml"
        private const val KEY_LANGUAGE_SET = "lang"

        private const val KEY_PREMIUM_BUY_FROM = "PremiumBuyFrom"
        private const val EXTRA_URL = "url"

        /**
         * Passed with every speak so the progress listener gets its callbacks.
         */
        private const val UTTERANCE_ID = "article_tts"

        fun open(context: Context, url: String) {
            val i = Intent(context, ArticleReaderActivityV1::class.java).apply {
                putExtra(EXTRA_URL, url)
                // A context that is not an activity, such as the application context, needs a new
                // task to start an activity.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(i)
        }
    }
}
