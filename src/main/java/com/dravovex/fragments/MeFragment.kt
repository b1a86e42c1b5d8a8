/*
 * Builds the Me tab from a view binding. onViewCreated wires each row's click once and fills in
 * the version line. onResume re-reads the state that can change while the tab is away. Login is
 * tested each time from the stored user email, so the sign-in row, the delete-data row and the
 * pending logout all use the same test. Store links are built from a string resource plus the
 * package name, for both rating and sharing.
 */
package com.dravovex.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dravovex.R
import com.dravovex.activities.AccountsAndSyncActivity
import com.dravovex.activities.SignInActivity
import com.dravovex.activities.StreaksActivity
import com.dravovex.activities.UserDataDeleteActivity
import com.dravovex.app.BasicApp
import com.dravovex.databinding.FragmentMeBinding
import com.dravovex.modules.health.CloudBackupActivity
import com.dravovex.modules.health.HealthConnectSyncActivity
import com.dravovex.ui.LoginPopupActivity
import com.dravovex.utils.hide
import com.dravovex.view.onboarding.language.LanguageActivity
import com.dravovex.view.onboarding.v1.MainActivity
import com.dravovex.widget.streakw.WidgetPreviewActivity

/**
 * Me tab (fragment_me): each row opens the screen the app has for it. Rows with no screen or
 * address in the app (Backup, Clear streaks, Privacy policy, Terms of use) stay hidden. The
 * sign-in row, the premium card and the delete-data row follow the account and purchase state on
 * every resume. A logout that UserDataDeleteActivity left pending ("pending_logout") is done here.
 */
class MeFragment : Fragment(R.layout.fragment_me) {

    /**
     * Set in onViewCreated; any access before that throws.
     */
    lateinit var binding: FragmentMeBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMeBinding.bind(view)

        binding.clickBackup.hide()
        binding.clickClearStreaks.hide()
        binding.clickPrivacyPolicy.hide()
        binding.clickTermsOfUse.hide()

        // isLoggedIn is checked when the row is tapped, not cached, so the action follows the
        // current account even if onResume has not run since it changed.
        binding.clickLogin.setOnClickListener {
            if (isLoggedIn()) {
                startActivity(Intent(requireContext(), SignInActivity::class.java).putExtra("data", "logout"))
            } else {
                LoginPopupActivity.openForResult(requireActivity())
            }
        }
        // The get-premium and change-preferences rows both open MainActivity and differ only in
        // the value of the fromCardView extra.
        binding.clickGetPremium.setOnClickListener {
            startActivity(Intent(requireContext(), MainActivity::class.java).putExtra("fromCardView", "fromCardView"))
        }
        binding.clickChangePref.setOnClickListener {
            startActivity(Intent(requireContext(), MainActivity::class.java).putExtra("fromCardView", "changePrefs"))
        }
        binding.clickChangeLang.setOnClickListener { open(LanguageActivity::class.java) }
        binding.clickAccountAndSync.setOnClickListener { open(AccountsAndSyncActivity::class.java) }
        binding.clickSyncSteps.setOnClickListener { open(HealthConnectSyncActivity::class.java) }
        binding.clickBackupSteps.setOnClickListener { open(CloudBackupActivity::class.java) }
        binding.clickDeleteUserData.setOnClickListener { open(UserDataDeleteActivity::class.java) }
        binding.clickStreak.setOnClickListener { open(StreaksActivity::class.java) }
        binding.clickStreakWidget.setOnClickListener { open(WidgetPreviewActivity::class.java) }
        binding.clickRateUs.setOnClickListener { rateUs() }
        binding.clickTellAFriend.setOnClickListener { tellAFriend() }

        // getPackageInfo can throw. Any failure, or a null or blank versionName, hides the version
        // line instead of showing an empty label.
        val versionName = try {
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        if (versionName.isNullOrBlank()) {
            binding.tvAppVersion.hide()
        } else {
            binding.tvAppVersion.text = getString(R.string.app_version, versionName)
        }
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so a flag set while another screen was on top is seen as soon as
        // the user comes back.
        val prefs = requireContext().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
        if (prefs.getBoolean("pending_logout", false)) {
            // The flag is cleared before the logout screen starts, so a later return to this tab
            // does not start a second logout. If the user is already signed out, the flag is
            // simply dropped.
            prefs.edit().putBoolean("pending_logout", false).apply()
            if (isLoggedIn()) {
                startActivity(Intent(requireContext(), SignInActivity::class.java).putExtra("data", "logout"))
            }
        }

        // startActivity above does not log out at once, so this check still sees the account as
        // signed in. The rows change on the next resume.
        val loggedIn = isLoggedIn()
        binding.textLoginLogout.setText(if (loggedIn) R.string.me_sign_out else R.string.me_sign_in)
        binding.clickDeleteUserData.visibility = if (loggedIn) View.VISIBLE else View.GONE
        // Users who own premium do not see the purchase card.
        binding.premiumCard.visibility = if (BasicApp.appPref.isUserHasPremium) View.GONE else View.VISIBLE
    }

    /** Signed in means SignInActivity has stored the account's email (it clears it on logout). */
    private fun isLoggedIn(): Boolean = BasicApp.appPref.getData("user_email").isNotBlank()

    private fun open(screen: Class<*>) {
        startActivity(Intent(requireContext(), screen))
    }

    /** The store page of this app: the Play Store app, else the same page in a browser. */
    private fun rateUs() {
        val packageName = requireContext().packageName
        try {
            // market: needs an app that handles that scheme. Without one,
            // ActivityNotFoundException is thrown and the browser link built from link_start and
            // the package name is tried instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_start) + packageName)))
            } catch (e2: ActivityNotFoundException) {
                // With neither handler available, the tap does nothing beyond logging a stack
                // trace.
                e2.printStackTrace()
            }
        }
    }

    /** The same text the finish screen shares: "Take a look at <app> <store link>". */
    private fun tellAFriend() {
        // Built from three string resources and the package name, so the shared link always points
        // to this app's own package.
        val text = getString(R.string.take_a_look_at) + " " + getString(R.string.app_name) +
                " " + getString(R.string.link_start) + requireContext().packageName
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        try {
            // The chooser asks for a target on every share. ActivityNotFoundException is caught so
            // that a device with no send target does not crash.
            startActivity(Intent.createChooser(send, getString(R.string.share)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
