package com.dravovex.utils.onetime

import android.content.Intent
import android.webkit.WebSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * WebPageActivity loads the page of its "url" extra in a WebView that allows new windows and
 * blocks plain-HTTP content in a secure page.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageActivityTest {

    @Test
    fun loadsTheGivenPage() {
        val url = "https://reader.example/RIA/play/readingRoomNew.html?id=101"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebPageActivity::class.java).putExtra("url", url)
        val page = Robolectric.buildActivity(WebPageActivity::class.java, intent).setup().get()

        assertEquals(url, shadowOf(page.binding.webview).lastLoadedUrl)
        assertTrue(page.binding.webview.settings.supportMultipleWindows())
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.binding.webview.settings.mixedContentMode)
    }
}
