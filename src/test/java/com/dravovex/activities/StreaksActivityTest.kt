/*
 * Loads StreaksActivity against the content server started before each test, then reads the page
 * it loaded straight from that URL to find its bridge links. A link is "clicked" by calling the
 * WebView client's shouldOverrideUrlLoading; a true answer means the app took the link itself. The
 * tests then check what each link did: alarms were scheduled and cancelled, a notification was
 * posted when one fired, a share chooser opened, or the activity finished and left a prefs.xml
 * flag, which HomeActivityTest shows HomeActivity acting on.
 */
package com.dravovex.activities

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.Button
import com.dravovex.AppRunner
import com.dravovex.R
import com.dravovex.app.BasicApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/**
 * The streak screen against the stand-in's streak page: its bridge links are handled in the app
 * and kept from the WebView, the paused-streak reminders are scheduled and posted by the alarm's
 * receiver, and the login-required dialog hands the login to HomeActivity.
 */
@RunWith(RobolectricTestRunner::class)
class StreaksActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun server() = AppRunner.startServer()

    private fun streaks(): Pair<StreaksActivity, WebView> {
        val activity = Robolectric.buildActivity(StreaksActivity::class.java).setup().get()
        return activity to activity.binding.webview
    }

    /** The bridge links of the streak page the screen loaded, as the page writes them. */
    private fun bridgeLinks(webView: WebView): List<String> {
        val html = URL(shadowOf(webView).lastLoadedUrl).readText()
        // Entities are undone in this order so that a page's &amp;quot; becomes the text &quot;
        // and not a quote mark; other entities are left as they are.
        return Regex("href=\"(http://appbridge\\.example/[^\"]*)\"").findAll(html)
            .map { it.groupValues[1].replace("&quot;", "\"").replace("&amp;", "&") }.toList()
    }

    private fun click(webView: WebView, url: String) =
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url)

    @Test
    fun pausedStreakRemindersAreScheduledAndPosted() {
        BasicApp.appPref.putData("user_email", "streak-page-test@example.com")
        val (activity, webView) = streaks()
        // The pause link that carries a non-empty list of reminders, unlike the empty list sent
        // later.
        val pause = bridgeLinks(webView).first { it.contains("pausednotifications/%5B%7B") }

        assertTrue("a bridge link must not navigate the WebView", click(webView, pause))

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val scheduled = alarms.scheduledAlarms
        assertTrue(scheduled.isNotEmpty())
        // Fires the first alarm's PendingIntent; idling then lets its receiver post the
        // notification.
        alarms.fireAlarm(scheduled.first())
        shadowOf(Looper.getMainLooper()).idle()

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        // The PendingIntent's saved intent holds the title extra, which must match the posted
        // notification's android.title.
        val reminder = shadowOf(scheduled.first().operation).savedIntent
        assertEquals(reminder.getStringExtra("title"),
            posted[0].extras.getCharSequence("android.title").toString())

        // "Resume my streak" sends an empty list: every reminder is cancelled.
        assertTrue(click(webView, bridgeLinks(webView).first { it.endsWith("pausednotifications/%5B%5D") }))
        // The empty list leaves no alarm scheduled at all, and the screen stays open.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun shareAndWalkNowStayInTheApp() {
        BasicApp.appPref.putData("user_email", "streak-page-test@example.com")
        // A logged streak day makes the page offer the share link.
        URL("https://streak-backend.example/app/log-a-streak?lang=en&userId=streak-page-test@example.com&name=W" +
                "&appname=${app.packageName}&date=" + java.time.LocalDate.now()).readText()
        val (activity, webView) = streaks()
        val links = bridgeLinks(webView)

        assertTrue(click(webView, links.first { it.contains("/share/") }))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent in EXTRA_INTENT; its text must mention the
        // streak in a row.
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("in a row"))

        assertTrue(click(webView, links.first { it.endsWith("trigger-transcription") }))
        // Walk now closes the streak screen and leaves openStepsFrag set, so HomeActivity opens
        // its Steps tab next.
        assertTrue(activity.isFinishing)
        assertTrue(app.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getBoolean("openStepsFrag", false))
    }

    @Test
    fun loginButtonOfTheDialogLeavesTheRequestForHome() {
        val (activity, _) = streaks()
        // This test sets no user_email before launch, and the login-required dialog it expects is
        // the latest dialog shown.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Button>(R.id.btnLogin).performClick()

        assertTrue(activity.isFinishing)
        // The login is left as login_requested in prefs.xml for HomeActivity, which then starts
        // LoginPopupActivity.
        assertTrue(app.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getBoolean("login_requested", false))
    }
}
