package com.dravovex.view.onboarding.language

import android.app.AlertDialog
import android.content.DialogInterface
import com.dravovex.AppRunner
import com.dravovex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The language picker's host: it shows LanguageFragment under its toolbar. The list address the
 * fragment uses answers nothing here, so the fragment shows its no-connection dialog, whose Cancel
 * leaves the picker.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    @Test
    fun hostsThePickerWhichReportsNoConnection() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.langLayout) is LanguageFragment)
        assertEquals(activity.getString(R.string.language_title), activity.binding.toolbar.title.toString())

        AppRunner.settle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.no_internet),
            org.robolectric.Shadows.shadowOf(dialog).message.toString())

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppRunner.settle(200)
        assertTrue(activity.isFinishing)
    }
}
