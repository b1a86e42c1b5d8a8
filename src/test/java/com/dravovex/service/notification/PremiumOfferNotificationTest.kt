/*
 * Checks that both ways of posting the premium-offer notification post it on channel "10001" and
 * that tapping it opens MainActivity on a URL carrying pageType=premium. The two ways are a direct
 * NotificationHelper call and creating the ShowNotification service. Each test reads the first
 * notification from the shadow NotificationManager. pageOpenedBy then unwraps the content
 * PendingIntent, builds MainActivity from the saved intent and returns the URL its WebView last
 * loaded. A third test checks that the service stops itself once it has posted.
 */
package com.dravovex.service.notification

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.dravovex.service.ShowNotification
import com.dravovex.view.onboarding.v1.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The premium-offer notification (NotificationHelper, and ShowNotification's older one)
 * opens the onboarding MainActivity on its premium page.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumOfferNotificationTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks the application for the manager again; under Robolectric it is
     * shadowed, which is what lets tests read the posted notifications back.
     */
    private val notifications get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Depth-first search from the window's decor view, where the first WebView met wins; the !!
     * makes the test fail with a NullPointerException when the layout holds none.
     */
    private fun webViewOf(activity: Activity): WebView {
        fun find(view: View): WebView? {
            if (view is WebView) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        return find(activity.window.decorView)!!
    }

    /** Taps [posted]: starts the activity of its content intent and returns the page it loads. */
    private fun pageOpenedBy(posted: Notification): String {
        val tap = shadowOf(posted.contentIntent)
        assertTrue("PendingIntent must be immutable on Android 12+", tap.isImmutable)
        val intent = tap.savedIntent
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // setup() runs create, start and resume, so a URL loaded during any of those callbacks is
        // what lastLoadedUrl reports.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        return shadowOf(webViewOf(main)).lastLoadedUrl
    }

    @Test
    fun premiumOfferNotificationOpensThePremiumPage() {
        NotificationHelper(app).createNotification()

        val posted = shadowOf(notifications).getNotification(0)
        assertNotNull("no notification posted", posted)
        assertEquals("10001", posted.channelId)
        val url = pageOpenedBy(posted)
        assertTrue(url, url.contains("pageType=premium"))
    }

    @Test
    fun showNotificationServiceOpensThePremiumPage() {
        // Only create() is called, with no start command, so the test expects the notification to
        // be posted from onCreate.
        Robolectric.buildService(ShowNotification::class.java).create()

        val posted = shadowOf(notifications).getNotification(0)
        assertNotNull("no notification posted", posted)
        assertEquals("10001", posted.channelId)
        val url = pageOpenedBy(posted)
        assertTrue(url, url.contains("pageType=premium"))
    }

    @Test
    fun showNotificationServiceStopsOncePosted() {
        // Stopped, so the next start creates it again and posts again.
        val service = Robolectric.buildService(ShowNotification::class.java).create().get()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
