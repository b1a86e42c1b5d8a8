/*
 * A popup that reports a login outcome to its caller. Close, back and a failed sign-in return
 * RESULT_CANCELED. If a Firebase user is already signed in, the login button returns RESULT_OK at
 * once. Otherwise it launches SignInActivity and passes that activity's result code and data back.
 * Callers start it through openForResult and match REQ_LOGIN_POPUP in onActivityResult.
 */
package com.dravovex.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.dravovex.activities.SignInActivity
import com.dravovex.databinding.ActivityLoginPopupBinding

class LoginPopupActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginPopupBinding
    /**
     * Registering in a property initializer happens before the activity reaches STARTED, which the
     * Activity Result API requires.
     */
    private val signInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The sign-in data Intent is forwarded as-is.
                setResult(RESULT_OK, result.data)
            } else {
                setResult(RESULT_CANCELED)
            }
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginPopupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.clickClose.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }

        // No result is set here, so the caller gets the default RESULT_CANCELED with null data.
        binding.tvNotNow.setOnClickListener {
            finish()
        }

        binding.btnLogin.setOnClickListener {
            val currentUser = FirebaseAuth.getInstance().currentUser
            if (currentUser != null) {
                setResult(RESULT_OK, Intent().putExtra("result", "login_success"))
                finish()
                return@setOnClickListener
            }
            val signInIntent = Intent(this, SignInActivity::class.java).apply {
                putExtra("data", "login")
            }
            signInLauncher.launch(signInIntent)
        }

        // The callback is created enabled, so back always cancels instead of the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_CANCELED)
                finish()
            }
        })
    }

    companion object {
        const val REQ_LOGIN_POPUP = 9001

        fun openForResult(from: Activity) {
            val intent = Intent(from, LoginPopupActivity::class.java)
            from.startActivityForResult(intent, REQ_LOGIN_POPUP)
        }
    }
}
