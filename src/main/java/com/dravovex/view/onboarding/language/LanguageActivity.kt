package com.dravovex.view.onboarding.language

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dravovex.R
import com.dravovex.app.BasicApp
import com.dravovex.databinding.ActivityLanguageBinding

/**
 * Host of the language picker (LanguageFragment) in langLayout under the toolbar, which shows the
 * title the fragment sets. The fragment itself loads the list, stores the choice and restarts the
 * app; its Cancel goes back through this activity.
 */
class LanguageActivity : AppCompatActivity() {

    lateinit var binding: ActivityLanguageBinding

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextUtils.updateLocale(newBase, BasicApp.appPref.defaultLanguage))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.langLayout, LanguageFragment())
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
