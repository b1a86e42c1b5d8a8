/*
 * Runs either a Google-to-Firebase sign-in or a full sign-out, chosen by the "data" extra, then
 * hands a result back to the caller and closes. onCreate shows the loading overlay and calls init,
 * which sets auth and googleSignInClient before branching. The login path goes signIn →
 * onActivityResult → firebaseAuthWithGoogle, which stores the account in BasicApp.appPref and
 * returns "login_success". The logout path, signout, clears those same prefs and streak values and
 * returns "logout_success". The two paths share the pref key last_logged_in_user, which decides
 * whether a new sign-in wipes the old step and workout data.
 */
package com.dravovex.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.dravovex.R
import com.dravovex.app.BasicApp
import com.dravovex.databinding.ActivitySignInActvityBinding
import com.dravovex.dbroom.DbUtils
import com.dravovex.utils.showLoadingGif
import com.dravovex.widget.streakw.StreakWidgetWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignInActivity : AppCompatActivity() {


    private lateinit var auth: FirebaseAuth
    lateinit var binding: ActivitySignInActvityBinding
    lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Request code for the Google sign-in intent, matched in onActivityResult.
     */
    var RC_SIGN_IN: Int = 100
    var TAG = "GOOGLE-SIGNIN-FB"

    private fun firebaseAuthWithGoogle(idToken: String) {
        try {
            val credential = GoogleAuthProvider.getCredential(idToken, null)
            auth.signInWithCredential(credential)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Sign in success, update UI with the signed-in user's information
                        Log.d(TAG, "signInWithCredential:success")
                        val user = auth.currentUser
                        val name = user?.displayName ?: ""
                        val email = user?.email ?: ""

                        // Runs before user_email is overwritten and compares against
                        // last_logged_in_user. Its database clearing runs asynchronously, so the
                        // activity can finish before it completes.
                        clearOldDataIfItsNewUser(email)
                        BasicApp.appPref.putData("user_email", email)
                        BasicApp.appPref.putData("user_name", name)
                        // Holds the email, not the Google id token. signout later copies this
                        // value into last_logged_in_user.
                        BasicApp.appPref.putData("aiCalorieUserIdToken", email)
                        // Started only after the new email and name are written to prefs.
                        StreakWidgetWorker.startNow(applicationContext, true)
                        BasicApp.appPref.putInt("PREMIUM_LOGIN_OPEN_COUNT", 0)
                        val intent = Intent()
                        intent.putExtra("result", "login_success")
                        // The "result" extra lets the caller tell this outcome apart from the
                        // "logout_success" that signout returns.
                        setResult(RESULT_OK, intent)
                        finish()
                        if (FirebaseAuth.getInstance().currentUser == null) {
                            Log.e("broadcastcheck", "updating today calorie")
                        }

                    } else {
                        // No result is set here, so the caller receives the default
                        // RESULT_CANCELED.
                        finish()
                        Log.w(TAG, "signInWithCredential:failure", task.exception)

                    }
                }.addOnFailureListener {
                    Log.w(TAG, it.message.toString())
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Exceptions are swallowed, so a failure to show the gif leaves the screen without the overlay
     * rather than crashing.
     */
    private fun showLoading(isLoading: Boolean) {
        try {
            if (isLoading) {
                binding.loadingImg.showLoadingGif(applicationContext)
                binding.loadingLayout.visibility = View.VISIBLE
            } else {
                binding.loadingLayout.visibility = View.GONE
            }
        } catch (e: Exception) {
        }

    }

    private fun signIn() {
        val signInIntent: Intent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    /**
     * Example: if last_logged_in_user is "a@x" and "b@x" signs in, the steps and workouts tables
     * are cleared on the IO dispatcher and the pref becomes "b@x". If the same email signs in
     * again, nothing happens. The pref is written only after clearing succeeds, so a failed clear
     * is attempted again on the next sign-in.
     */
    fun clearOldDataIfItsNewUser(newUserEmail: String) {
        try {
            val lastLoggedInUser = BasicApp.appPref.getData("last_logged_in_user")
            if (lastLoggedInUser != newUserEmail) {
                MainScope().launch {
                    withContext(Dispatchers.IO) {
                        try {
                            //clear old user steps & workout data
                            val dbEntry = DbUtils(this@SignInActivity)
                            dbEntry.clearStepsAndWorkoutsTables()
                            BasicApp.appPref.putData("last_logged_in_user", newUserEmail)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun init() {
        // Must be assigned before onStart reads auth and before any Firebase sign-in.
        auth = Firebase.auth

        initializeGoogleSignIn()
        try {
            // A value of "login" or "logout" picks the flow. Any other value, including a missing
            // extra (null), closes the activity at once.
            when (intent.getStringExtra("data")) {
                "login" -> {
                    signIn()
                }

                "logout" -> {
                    signout()
                }

                else -> {
                    finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requesting an id token with the web client id is what makes account.idToken available for
     * the Firebase credential.
     */
    fun initializeGoogleSignIn() {
        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this.applicationContext, gso)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult came here")
        Log.d(TAG, "requestCode->$requestCode")
        Log.d(TAG, "resultCode->$resultCode")
        Log.d(TAG, "RESULT_OK->$RESULT_OK")
        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
            } else {
                when (requestCode) {
                    RC_SIGN_IN -> {
                        if (data != null) {
                            Log.e(TAG, "data ${BasicApp.gson to data}")
                            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                            try {
                                // Google Sign In was successful, authenticate with Firebase
                                val account = task.getResult(ApiException::class.java)!!
                                Log.d(TAG, "firebaseAuthWithGoogle:" + account.id)
                                BasicApp.gson = Gson()
                                firebaseAuthWithGoogle(account.idToken!!)
                            } catch (e: ApiException) {
                                Log.w(TAG, "Google sign in failed", e)
                                finish()
                            }
                        } else {
                            Log.e(TAG, "data null")
                            finish()
                        }
                    }
                }
            }
        } else {
            Log.e(TAG, "EXCEPTION")
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignInActvityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The overlay stays visible for the whole sign-in or sign-out, because both paths end in
        // finish rather than hiding it.
        showLoading(true)
        init()
    }

    override fun onStart() {
        super.onStart()
        try {
            auth.currentUser
        } catch (e: Exception) {

        }
    }

    /**
     * The Firebase and Google client sign-outs run on the IO dispatcher. The pref and widget
     * updates then switch to Main. Copying the stored email into last_logged_in_user first means
     * that signing back in with the same account keeps the local step and workout data.
     */
    fun signout() {
        MainScope().launch {
            withContext(Dispatchers.IO) {
                val token = BasicApp.appPref.getData("aiCalorieUserIdToken")
                BasicApp.appPref.putData("last_logged_in_user", token)
                FirebaseAuth.getInstance().signOut()
                googleSignInClient.signOut()
                // Switch to Main thread for UI operations
                withContext(Dispatchers.Main) {
                    try {
                        BasicApp.appPref.putData("user_email", "")
                        BasicApp.appPref.putData("user_name", "")
                        BasicApp.appPref.putData("aiCalorieUserIdToken", "")
                        // Resets the streak state: currentStreak is removed and the three
                        // milestone and longest-streak counters go to 0. The widget worker then
                        // starts against these emptied values.
                        BasicApp.appPref.remove("currentStreak")
                        BasicApp.appPref.putInt("longest_streak",0)
                        BasicApp.appPref.putInt("next_milestone_at",0)
                        BasicApp.appPref.putInt("last_milestone",0)
                        StreakWidgetWorker.startNow(applicationContext, true)
                        // Close activity after full logout
                        val intent = Intent()
                        intent.putExtra("result", "logout_success")
                        setResult(RESULT_OK, intent)
                        finish()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
        }



    }
}
