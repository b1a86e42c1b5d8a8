/*
 * Shows one web page in a WebView. The activity inflates its view binding, applies the shared
 * settings from the top-level setWebSettings function, then loads the address passed in the "url"
 * extra. Any exception during setup or loading closes the activity.
 */
package com.dravovex.utils.onetime

import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.dravovex.databinding.ActivityWebPageBinding

class WebPageActivity : AppCompatActivity() {
    lateinit var binding: ActivityWebPageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            // A missing extra does not throw here: Kotlin's toString on a null String gives the
            // text "null", which is then loaded as the address.
            val uri = intent.getStringExtra("url").toString()
            // Settings are applied before loadUrl so the first load already runs with JavaScript
            // and DOM storage enabled.
            setWebSettings(binding.webview)
            binding.webview.loadUrl(uri)
        } catch (ex: Exception) {
            finish()
        }
    }
}

/**
 * Turns on JavaScript, DOM storage, content access and autoplaying media, pins text zoom at 100
 * percent, and blocks HTTP resources inside HTTPS pages.
 */
fun setWebSettings(webView: WebView){
    val webSettings = webView.settings
     webSettings.javaScriptEnabled = true
    webSettings.setSupportMultipleWindows(true)
    webSettings.useWideViewPort = true
    webSettings.allowContentAccess = true
    webSettings.domStorageEnabled = true
    webSettings.mediaPlaybackRequiresUserGesture = false
    webSettings.cacheMode = WebSettings.LOAD_DEFAULT
    webSettings.textZoom = 100
    webSettings.setSupportMultipleWindows(true)
    webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
    webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null)

    try {
        // forceDark exists only from API level 29, so older devices skip it, and the empty catch
        // keeps any failure from reaching the caller.
        if(Build.VERSION.SDK_INT >= 29){
            webSettings.forceDark = WebSettings.FORCE_DARK_OFF
        }
    }catch (e: Exception){

    }
}
