/*
 * Shows a web page in a WebView and turns certain links the page tries to open into app actions.
 * newInstance stores the URL in the arguments, and onViewCreated loads it. It also installs a
 * WebViewClient whose URL hooks send every navigation to handleDeepLink. That method matches
 * markers in the URL and either captures a screenshot or hands text-to-speech, paywall and share
 * requests to the hosting ArticleReaderActivityV1. The JavaScript helpers go the other way,
 * calling page functions such as speechComplete and shortLinkCreated when the page defines them,
 * while shortUrlForShare carries a value from a generateshortlink link to a later newshare link.
 */
package com.dravovex.fragments.articles.v1

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.pnikosis.materialishprogress.ProgressWheel
import com.dravovex.R
import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder
import org.json.JSONObject

class ArticleWebViewFragmentV1 : Fragment(R.layout.ckbook_webview_fragment) {


    companion object {
        private const val ARG_URL = "url"

        /**
         * The URL goes into the arguments Bundle rather than a constructor parameter, so it is
         * restored when the system recreates the fragment.
         */
        fun newInstance(url: String): ArticleWebViewFragmentV1 {
            val f = ArticleWebViewFragmentV1()
            val b = Bundle()
            b.putString(ARG_URL, url)
            f.arguments = b
            return f
        }
    }

    private var webView: WebView? = null
    private var progress: ProgressWheel? = null
    /**
     * True only when the loaded URL contains backstack=true in any case; then back presses walk
     * the WebView history first.
     */
    private var backstackEnabled: Boolean = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString(ARG_URL).orEmpty()

        // Set backstackEnabled based on URL parameter
        backstackEnabled = url.contains("backstack=true", ignoreCase = true)

        webView = view.findViewById(R.id.webView_main)
        progress = view.findViewById(R.id.progress_wheel)
        // The wheel stays visible until onPageFinished hides it.
        progress?.visibility = View.VISIBLE

        webView?.let { wv ->
            wv.settings.javaScriptEnabled = true
            wv.settings.domStorageEnabled = true
            wv.webChromeClient = WebChromeClient()
            wv.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    progress?.visibility = View.INVISIBLE
                }

                // Both overloads route to handleDeepLink. Returning true keeps the WebView from
                // loading the link, and false lets it load normally.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    return handleDeepLink(request.url.toString())
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    return handleDeepLink(url)
                }
            }
            wv.loadUrl(url)
        }

        // Go back inside the WebView when backstackEnabled, otherwise pass the back press on
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (backstackEnabled && webView?.canGoBack() == true) {
                    webView?.goBack()
                } else {
                    // Disabling this callback before re-dispatching lets the press reach the next
                    // handler instead of coming back here. It then stays disabled for the rest of
                    // this view's life.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    fun ttsEndCallBack() {

        // post runs the script on the WebView's thread. webView is read again inside because the
        // view may have been destroyed in the meantime. The page function is optional, and the
        // existence check plus try/catch make a missing one a no-op.
        webView?.post {
            val js = "javascript:(function(){try{if(window.speechComplete){window.speechComplete();}}catch(e){}})();"
            webView?.evaluateJavascript(js, null)
        }

    }

    fun ttsStopCallBack(){
        // Same pattern as ttsEndCallBack, calling the page's window.stop when it exists.
        webView?.post {
            val js = "javascript:(function(){try{if(window.stop){window.stop();}}catch(e){}})();"
            webView?.evaluateJavascript(js, null)
        }
    }

    override fun onDestroyView() {
        // The fields are cleared because the fragment can outlive its view. The destroy call is
        // guarded so a failure there does not stop the cleanup.
        try { webView?.destroy() } catch (_: Exception) {}
        webView = null
        progress = null
        super.onDestroyView()
    }

    /**
     * Holds the last value from a generateshortlink link. It is empty until one arrives, each
     * later one replaces it, and only newshare reads it.
     */
    private var shortUrlForShare: String = ""

    /**
     * Checks run in order and the first marker found wins. A URL containing both premium and
     * trigger opens the paywall even if it also carries a speak or share marker. Example: a link
     * ending in /share/Hello%20world passes Hello world to shareText and returns true.
     */
    private fun handleDeepLink(rawUrl: String): Boolean {
        val url = rawUrl.trim()
        if (url.isEmpty()) return false

        // The URL is decoded here for the checks below. The path payloads are cut from the raw URL
        // and decoded once, so a plus or percent sign in the page's text comes out as it was.
        val decoded = tryDecode(url)

        Log.e("akjdad",decoded)

        // Screenshot share trigger
        if (decoded.contains("screenshotshare", ignoreCase = true)) {

            log("handleDeepLink triggered")
            shareWebViewScreenshot()

            return true
        }

        // Open buy premium page
        // Handle various premium purchase triggers
        val shouldOpenPaywall = decoded.contains("buypremium", ignoreCase = true) ||
                decoded.contains("open_lifetime_premium", ignoreCase = true) ||
                (decoded.contains("premium", ignoreCase = true) && decoded.contains("trigger", ignoreCase = true))
        // The activity calls use a safe cast, so in any other host these links are consumed with
        // no effect.
        if (shouldOpenPaywall) {
            (activity as? ArticleReaderActivityV1)?.openPaywallFromWeb()
            return true
        }

        // Stop speaking
        if (decoded.contains("stopspeak", ignoreCase = true)) {
            (activity as? ArticleReaderActivityV1)?.stopSpeak()
            return true
        }

        // SpeakWithCallBack(textBlock)
        if (decoded.contains("speakwithcallback/", ignoreCase = true)) {
            // The marker test above ignores case but substringAfter does not, so a differently
            // cased marker yields an empty text.
            val textBlock = url.substringAfter("speakwithcallback/", "")
            val decodedText = tryDecode(textBlock)
            (activity as? ArticleReaderActivityV1)?.speakWithCallback(decodedText)
            return true
        }

        // GenerateShortLink(shortUrl) -> remember it and notify webpage with shortLinkCreated(shortUrl)
        if (decoded.contains("generateshortlink/", ignoreCase = true)) {
            // The value is stored before the page is told about it, so a newshare link sent in
            // response already sees it.
            val shortUrl = tryDecode(url.substringAfter("generateshortlink/", ""))
            shortUrlForShare = shortUrl
            notifyShortLinkCreated(shortUrl)
            return true
        }

        // Share(text)
        if (decoded.contains("/share/", ignoreCase = true)) {
            val payloadText = url.substringAfter("/share/", "")
            val decodedPayloadText = tryDecode(payloadText)
            (activity as? ArticleReaderActivityV1)?.shareText(decodedPayloadText)
            return true
        }

        // New Share(text) which appends short link from last GenerateShortLink call
        if (decoded.contains("/newshare/", ignoreCase = true)) {
            val payloadText = url.substringAfter("/newshare/", "")
            val decodedPayloadText = tryDecode(payloadText)
            val finalShareText = buildShareTextFromPayload(decodedPayloadText, shortUrlForShare)
            (activity as? ArticleReaderActivityV1)?.shareText(finalShareText)
            return true
        }

        return false
    }

    private fun notifyShortLinkCreated(shortUrl: String) {
        // The short URL is placed inside a single-quoted JavaScript string, so it is escaped
        // first.
        val escaped = escapeJs(shortUrl)
        val js = """javascript:(function(){try{if(window.shortLinkCreated){window.shortLinkCreated('$escaped');}}catch(e){}})();"""
        webView?.post { webView?.evaluateJavascript(js, null) }
    }

    private fun buildShareTextFromPayload(rawPayload: String, shortUrlForShare: String): String {
        val payload = rawPayload.trim()
        if (payload.isBlank()) return ""

        // Only the span from the first opening brace to the first closing brace after it is parsed
        // as JSON.
        val start = payload.indexOf('{')
        val end = payload.indexOf('}', start + 1)
        if (start >= 0 && end > start) {
            val block = payload.substring(start, end + 1)
            try {
                val obj = JSONObject(block)
                val text = obj.optString("text", "").trim()
                val link = obj.optString("link", "").trim()

                // Without a link field, the first line of the whole payload that starts with http
                // is used.
                val linkFromPayload = if (link.isNotBlank()) link
                else {
                    payload
                        .lineSequence()
                        .map { it.trim() }
                        .firstOrNull { it.startsWith("http", ignoreCase = true) }
                        .orEmpty()
                }

                val out = StringBuilder()
                if (text.isNotBlank()) out.append(text)
                if (linkFromPayload.isNotBlank()) {
                    if (out.isNotEmpty()) out.append("\n\n")
                    out.append(linkFromPayload)
                }

                // Append GenerateShortLink value if it is different and non-empty
                val shortLink = shortUrlForShare.trim()
                // The comparison ignores case, so the short link is not repeated when the page
                // already sent it as the link.
                if (shortLink.isNotBlank() && !shortLink.equals(linkFromPayload, ignoreCase = true)) {
                    if (out.isNotEmpty()) out.append("\n")
                    out.append(shortLink)
                }

                val built = out.toString().trim()
                if (built.isNotBlank()) return built
            } catch (_: Exception) {
                // fallback below
            }
        }

        // Reached when there is no brace pair, the JSON fails to parse or the built text is blank.
        // The trimmed payload is sent as it is, plus the short link on its own line when one is
        // stored.
        return payload + if (shortUrlForShare.isNotBlank()) "\n" + shortUrlForShare.trim() else ""
    }

    private fun escapeJs(s: String): String {
        // Backslashes are doubled before quotes are escaped. Reversing the order would double the
        // backslashes added for the quotes.
        return s.replace("\\", "\\\\").replace("'", "\\'")
    }

    fun log(msg: String) {
        Log.e("articletest", msg)
    }

    private fun shareWebViewScreenshot() {
        log("shareWebViewScreenshot has been called")

        val wv = webView ?: return

        // Before layout the size is zero and createBitmap would throw, so the call is reposted to
        // retry after the view has been measured.
        if (wv.width <= 0 || wv.height <= 0) {
            wv.post { shareWebViewScreenshot() }
            return
        }

        // Any failure in capture, file writing or sharing is only logged, and handleDeepLink still
        // reports the link as handled.
        try {
            log("shareWebViewScreenshot 161")
            val bmp = Bitmap.createBitmap(wv.width, wv.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            // Draws what the WebView currently renders at its own size, not the full page height.
            wv.draw(canvas)

            val dir = File(requireContext().cacheDir, "images")
            if (!dir.exists()) dir.mkdirs()

            // The timestamp gives each share its own file in the cache images folder.
            val file = File(dir, "article_share_${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { out ->
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
            // The PNG is already on disk, so the bitmap memory is freed right away.
            bmp.recycle()

            // The authority must match a FileProvider declared for this app, or getUriForFile
            // throws and the catch below logs it.
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "walking.tracker.app.pedometer.fileprovider",
                file
            )

            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Setting clipData carries the read grant to the app picked from the chooser.
                clipData = ClipData.newUri(requireContext().contentResolver, "article_screenshot", uri)
            }

            val chooserTitle = try {
                getString(R.string.share)
            } catch (_: Exception) {
                "Share"
            }

            startActivity(Intent.createChooser(intent, chooserTitle))
        } catch (e: Exception) {
            log("shareWebViewScreenshot 192 ${e.message}")
        }
    }

    private fun tryDecode(input: String): String {
        // URLDecoder turns a plus into a space and throws on a malformed percent sequence, in
        // which case the input is returned unchanged.
        return try { URLDecoder.decode(input, "UTF-8") } catch (_: Exception) { input }
    }
}
