package com.dravovex.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dravovex.R
import com.dravovex.app.BasicApp
import com.dravovex.databinding.ActivityMainHomeBinding
import com.dravovex.fragments.HomeFragment
import com.dravovex.fragments.MeFragment
import com.dravovex.fragments.PedometerFragment
import com.dravovex.fragments.ReportFragment
import com.dravovex.fragments.articles.v1.ArticleFragmentV1
import com.dravovex.helper.WidgetPopupGate
import com.dravovex.ui.LoginPopupActivity
import com.dravovex.view.onboarding.language.ContextUtils
import com.dravovex.widget.streakw.WidgetPreviewActivity

/**
 * The main screen: one tab at a time in mainLayout, picked with the bottom navigation
 * (menu_home_bottom_nav). A tab is a menu item plus its line in fragmentFor.
 *
 * Extras: OPEN_FRAG="STEPS" opens the Steps tab; "deeplink" (from a notification) is opened with
 * the system; "target" ("none") and "fromLangPage" (after the language picker) open the Home tab,
 * whose HomeFragment then restarts the app in the new language.
 * prefs.xml flags other screens leave for it: "openStepsFrag" opens the Steps tab and
 * "login_requested" opens the login popup; each is cleared once acted on.
 */
class HomeActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainHomeBinding
    private var currentTab = 0

    override fun attachBaseContext(newBase: Context) {
        val context = ContextUtils.updateLocale(newBase, BasicApp.appPref.defaultLanguage)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loadingLayout.visibility = View.GONE

        binding.bottomNav.inflateMenu(R.menu.menu_home_bottom_nav)
        binding.bottomNav.setOnItemSelectedListener { item ->
            showTab(item.itemId)
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back from another tab returns to Home; back from Home leaves the app.
                if (currentTab != R.id.nav_home) {
                    openHomeFragment()
                } else {
                    finish()
                }
            }
        })

        if (savedInstanceState == null) {
            handleIntent(intent)
        } else {
            currentTab = savedInstanceState.getInt(KEY_CURRENT_TAB, R.id.nav_home)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CURRENT_TAB, currentTab)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        val prefs = getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
        if (prefs.getBoolean("openStepsFrag", false)) {
            prefs.edit().putBoolean("openStepsFrag", false).apply()
            openStepsFragment()
        }
        if (prefs.getBoolean("login_requested", false)) {
            prefs.edit().putBoolean("login_requested", false).apply()
            LoginPopupActivity.openForResult(this)
        }
    }

    private fun handleIntent(intent: Intent?) {
        if (intent?.getStringExtra("OPEN_FRAG") == "STEPS") {
            openStepsFragment()
        } else {
            Log.d(TAG, "target=${intent?.getStringExtra("target")} fromLangPage=${intent?.getBooleanExtra("fromLangPage", false)}")
            openHomeFragment()
        }
        val deeplink = intent?.getStringExtra("deeplink")
        if (!deeplink.isNullOrBlank()) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
            } catch (e: ActivityNotFoundException) {
                Log.d(TAG, "no app opens $deeplink")
            }
        }
    }

    fun openHomeFragment() {
        showTab(R.id.nav_home)
    }

    fun openStepsFragment() {
        showTab(R.id.nav_steps)
    }

    private fun fragmentFor(itemId: Int): Fragment? {
        return when (itemId) {
            R.id.nav_home -> HomeFragment()
            R.id.nav_steps -> PedometerFragment()
            R.id.nav_report -> ReportFragment()
            R.id.nav_articles -> ArticleFragmentV1()
            R.id.nav_me -> MeFragment()
            else -> null
        }
    }

    /**
     * Shows the tab of a menu item (again only if it is not already showing) and marks it in the
     * bottom navigation. A switch between tabs is counted for the streak-widget popup.
     */
    private fun showTab(itemId: Int): Boolean {
        val shown = supportFragmentManager.findFragmentById(R.id.mainLayout)
        if (itemId == currentTab && shown != null) {
            return true
        }
        val fragment = fragmentFor(itemId) ?: return false
        val previousTab = currentTab
        currentTab = itemId
        binding.bottomNav.menu.findItem(itemId)?.isChecked = true
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.mainLayout, fragment)
        if (supportFragmentManager.isStateSaved) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
        if (previousTab != 0 && previousTab != itemId) {
            WidgetPopupGate.handle(this, WidgetPopupGate.Event.TAB_SWITCH) {
                startActivity(Intent(this, WidgetPreviewActivity::class.java))
                true
            }
        }
        return true
    }

    companion object {
        private const val TAG = "HomeActivity"
        private const val KEY_CURRENT_TAB = "currentTab"
    }
}
