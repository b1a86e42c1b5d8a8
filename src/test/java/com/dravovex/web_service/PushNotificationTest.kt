/*
 * Checks FcmService and the app's own NotificationManager activity under Robolectric. The first
 * test feeds a data message with a title, body and link to onMessageReceived and looks up the
 * posted notification by FcmService.NOTIFICATION_ID. It then follows the notification's content
 * PendingIntent into HomeActivity and expects HomeActivity to start an ACTION_VIEW for the same
 * link. The second test denies POST_NOTIFICATIONS and expects nothing to be posted. The third
 * starts the NotificationManager activity with and without extras.
 */
package com.dravovex.web_service

import android.Manifest
import android.app.Application
import android.app.NotificationManager as SystemNotificationManager
import android.content.Context
import android.content.Intent
import com.dravovex.activities.HomeActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An FCM message posts a notification whose tap opens HomeActivity, which opens the
 * message's link; NotificationManager started with extras closes instead of relaunching itself.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The system service is imported under an alias because this package has its own
     * NotificationManager activity; the getter looks it up again on each use.
     */
    private val notifications get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as SystemNotificationManager

    @Test
    fun fcmMessagePostsNotificationThatOpensHomeWithItsDeeplink() {
        // POST_NOTIFICATIONS is granted first, because the next test shows that without it no
        // notification is posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val link = "https://example.com/offer"
        val service = Robolectric.buildService(FcmService::class.java).create().get()

        // The message carries only data keys and no notification payload, so the title, body and
        // link are all read from its data map.
        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("title", "New walk plan")
                .addData("body", "Try it today")
                .addData("link", link)
                .build()
        )

        val posted = shadowOf(notifications).getNotification(FcmService.NOTIFICATION_ID)
        assertNotNull("no notification posted", posted)
        assertEquals("New walk plan", shadowOf(posted).contentTitle)
        assertEquals("Try it today", shadowOf(posted).contentText)
        assertEquals(FcmService.CHANNEL_ID, posted.channelId)

        val tap = shadowOf(posted.contentIntent)
        assertTrue(tap.isActivity)
        assertTrue("PendingIntent must be immutable on Android 12+", tap.isImmutable)
        // savedIntent is the Intent wrapped in the PendingIntent, so it can be checked and then
        // used to launch HomeActivity directly.
        val opened = tap.savedIntent
        assertEquals(HomeActivity::class.java.name, opened.component?.className)
        assertEquals(link, opened.getStringExtra("deeplink"))

        // setup runs create, start and resume, so HomeActivity has handled the deeplink extra, and
        // the view intent it starts is read back as the next started activity.
        val home = Robolectric.buildActivity(HomeActivity::class.java, opened).setup().get()
        val view = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(link, view.dataString)
    }

    @Test
    fun fcmMessageWithoutNotificationPermissionPostsNothing() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(FcmService::class.java).create().get()

        // The message carries only a title, and with the permission denied no notification may
        // appear under the ID.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData("title", "t").build())

        assertNull(shadowOf(notifications).getNotification(FcmService.NOTIFICATION_ID))
    }

    @Test
    fun notificationManagerWithExtrasClosesWithoutRelaunchingItself() {
        val intent = Intent(app, NotificationManager::class.java)
            .putExtra("type", NotificationManager.NOTIF_TYPE_NOTIFY_CANDIDATE)
            .putExtra("notificationID", "7")
        val activity = Robolectric.buildActivity(NotificationManager::class.java, intent).setup().get()

        // With type and notificationID extras, the activity must finish without starting anything;
        // the plain launch below must neither start anything nor finish.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)

        val plain = Robolectric.buildActivity(NotificationManager::class.java).setup().get()
        assertNull(shadowOf(plain).nextStartedActivity)
        assertFalse(plain.isFinishing)
    }
}
