/*
 * Hosts four plan lists, one each for walking, jogging, running and cycling, switched by a bottom
 * navigation bar. onCreate builds one PlanListByCategoryFragment per activity type, gives each its
 * package constant under the "appid" argument, and stores them in fragmentList in that fixed
 * order. initBottomNavMenu then selects the tab matching BasicApp.CURRENT_PACKAGE, shows its
 * fragment and registers the listener for later taps. currentFragment tracks the index of the
 * shown list, so openLastFragment can show it again.
 */
package com.dravovex.activities

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener as Navigation
import com.dravovex.R
import com.dravovex.app.BasicApp
import com.dravovex.databinding.ActivityWalkingplanListHomeBinding
import com.dravovex.fragments.PlanListByCategoryFragment
import com.dravovex.view.onboarding.language.ContextUtils

class WalkingPlanListHome : AppCompatActivity() {
    lateinit var binding: ActivityWalkingplanListHomeBinding
    /**
     * The index in this list is the tab order: 0 walking, 1 jogging, 2 running, 3 cycling; every
     * index used in initBottomNavMenu relies on it.
     */
    lateinit var fragmentList: ArrayList<Fragment>
    /**
     * Every branch that calls openFragmentNow sets this first, so it always matches the list last
     * opened through the menu.
     */
    var currentFragment = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(
            savedInstanceState
        )
        ContextUtils.updateLocale(
            this,
            BasicApp.appPref.defaultLanguage
        )
        binding = ActivityWalkingplanListHomeBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // The list and its fragments are rebuilt on every onCreate, so each call makes fresh
        // fragment instances.
        fragmentList = ArrayList()
        val planListByCategoryFragmentWalk = PlanListByCategoryFragment()
        val mBundle1 = Bundle()
        mBundle1.putString(
            "appid", PACKAGE_WALKING
        )
        planListByCategoryFragmentWalk.arguments = mBundle1
        fragmentList.add(planListByCategoryFragmentWalk)

        val planListByCategoryFragmentJogging = PlanListByCategoryFragment()
        val mBundle2 = Bundle()
        mBundle2.putString(
            "appid", PACKAGE_JOGGING
        )
        planListByCategoryFragmentJogging.arguments = mBundle2
        fragmentList.add(planListByCategoryFragmentJogging)

        val planListByCategoryFragmentRunning = PlanListByCategoryFragment()
        val mBundle3 = Bundle()
        mBundle3.putString(
            "appid", PACKAGE_RUNNING
        )
        planListByCategoryFragmentRunning.arguments = mBundle3
        fragmentList.add(planListByCategoryFragmentRunning)

        val planListByCategoryFragmentCycling = PlanListByCategoryFragment()
        val mBundle4 = Bundle()
        mBundle4.putString("appid",
            PACKAGE_CYCLING
        )
        planListByCategoryFragmentCycling.arguments = mBundle4
        fragmentList.add(planListByCategoryFragmentCycling)
        initBottomNavMenu()
    }

    private fun initBottomNavMenu() {
        // The item is selected here before the listener is registered, so the fragment is opened
        // by the explicit call instead; an unknown package selects nothing and leaves mainLayout
        // empty.
        when (BasicApp.CURRENT_PACKAGE) {
            PACKAGE_WALKING -> {
                binding.bottomNav.selectedItemId = R.id.item_walking
                currentFragment = 0
                openFragmentNow(fragmentList[0])
            }
            PACKAGE_JOGGING -> {
                binding.bottomNav.selectedItemId = R.id.item_jogging
                currentFragment = 1
                openFragmentNow(fragmentList[1])
            }
            PACKAGE_RUNNING -> {
                binding.bottomNav.selectedItemId = R.id.item_running
                currentFragment = 2
                openFragmentNow(fragmentList[2])
            }
            PACKAGE_CYCLING -> {
                binding.bottomNav.selectedItemId = R.id.item_cycling
                currentFragment = 3
                openFragmentNow(fragmentList[3])
            }
            else -> {

            }
        }
        // Taps on the four known items switch the list and return true so the item shows as
        // selected; any other id returns false and leaves the selection unchanged.
        binding.bottomNav.setOnNavigationItemSelectedListener(
            Navigation { item ->
                when (item.itemId) {
                    R.id.item_walking -> {
                        currentFragment = 0
                        openFragmentNow(fragmentList[0])
                        return@Navigation true
                    }
                    R.id.item_jogging -> {
                        currentFragment = 1
                        openFragmentNow(fragmentList[1])
                        return@Navigation true
                    }
                    R.id.item_running -> {
                        currentFragment = 2
                        openFragmentNow(fragmentList[2])
                        return@Navigation true
                    }
                    R.id.item_cycling -> {
                        currentFragment = 3
                        openFragmentNow(fragmentList[3])
                        return@Navigation true
                    }
                }
                false
            })
    }

    override fun attachBaseContext(newBase: Context) {
        val context = ContextUtils.updateLocale(newBase, BasicApp.appPref.defaultLanguage)
        super.attachBaseContext(context)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.nav_menu_walking_category, menu)
        return true
    }

    override fun onResume() {
        super.onResume()
    }

    fun openFragmentNow(fragment: Fragment) {
        Log.e(
            "ajlkdhlaskjd",
            "open fragment"
        )
        val transaction =
            supportFragmentManager.beginTransaction()
        // replace removes whatever fragment sits in mainLayout, so only one list is attached at a
        // time; commit schedules the change rather than running it at once.
        transaction.replace(
            R.id.mainLayout,
            fragment
        )
        transaction.commit()
    }

    fun openLastFragment() {
        // Shows again the list that was last opened; this is 0, the walking list, if nothing has
        // been picked yet.
        openFragmentNow(fragmentList[currentFragment])
    }


    companion object {
        /**
         * These strings serve both as the "appid" argument of each list and as the values compared
         * with BasicApp.CURRENT_PACKAGE.
         */
        const val PACKAGE_WALKING = "walking.workout.weightloss"
        const val PACKAGE_JOGGING = "jogging.workout.weightloss"
        const val PACKAGE_RUNNING = "running.workout.weightloss"
        const val PACKAGE_CYCLING = "cycling.tracker.weightloss"
    }
}
