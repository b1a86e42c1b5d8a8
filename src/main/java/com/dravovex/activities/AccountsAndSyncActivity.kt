/*
 * Shows an accounts-and-sync screen whose buttons each open another activity: user data deletion,
 * Health Connect step sync, cloud backup, or sign-in with a logout extra. The base context is
 * localized to the saved default language before attaching, and onCreate inflates the binding
 * before init wires the click listeners.
 */
package com.dravovex.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dravovex.app.BasicApp
import com.dravovex.databinding.ActivityAccountsAndSyncBinding
import com.dravovex.modules.health.CloudBackupActivity
import com.dravovex.modules.health.HealthConnectSyncActivity
import com.dravovex.utils.hide
import com.dravovex.view.onboarding.language.ContextUtils

class AccountsAndSyncActivity : AppCompatActivity() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAccountsAndSyncBinding

    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so resources resolve in the saved language from the start.
        val localizedContext = ContextUtils.updateLocale(newBase, BasicApp.appPref.defaultLanguage)
        super.attachBaseContext(localizedContext)
    }

    fun init() {

        // Hidden on open, so its listener below fires only if the view is shown later.
        binding.clickDeleteUserData.hide()

        binding.clickDeleteUserData.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    UserDataDeleteActivity::class.java
                )
            )
        }

        binding.clickSyncSteps.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    HealthConnectSyncActivity::class.java
                )
            )
        }

        binding.clickBackupSteps.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    CloudBackupActivity::class.java
                )
            )
        }

        binding.clickLogout.setOnClickListener {
            // The "data" extra with value "logout" is passed to SignInActivity; this activity is
            // not finished, so it stays on the back stack.
            startActivity(Intent(applicationContext, SignInActivity::class.java).putExtra("data", "logout"))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the saved language again, now to the activity itself, besides the wrapped base
        // context.
        ContextUtils.updateLocale(this, BasicApp.appPref.defaultLanguage)
        binding = ActivityAccountsAndSyncBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

}
