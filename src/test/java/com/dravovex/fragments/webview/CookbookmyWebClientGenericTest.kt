/*
 * Builds CookbookmyWebClient_generic on a bare activity with no active network, calls its URL
 * override directly, and expects it both to claim the navigation and to leave an alert dialog
 * showing.
 */
package com.dravovex.fragments.webview

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.webkit.WebView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** A client built without a progress bar shows the retry dialog when a navigation happens offline. */
@RunWith(RobolectricTestRunner::class)
class CookbookmyWebClientGenericTest {

    @Test
    fun offlineNavigationWithoutProgressBarShowsRetryDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Clearing the active network info makes any connectivity check report offline.
        shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val webView = WebView(activity)
        val client = CookbookmyWebClient_generic(activity, activity, "https://other.example/", webView, null, false, null)

        // A true result means the client handles the navigation itself instead of letting the
        // WebView load the page.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://other.example/page"))
        // getLatestAlertDialog() is null if no dialog was built, so this line then fails with an
        // exception.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }
}
