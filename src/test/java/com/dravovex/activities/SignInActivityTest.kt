/*
 * Exercises SignInActivity, which takes a "data" extra of "login" or "logout". It gets Google's
 * answer through GoogleSignInResult, and its result is read from Robolectric's shadow. Every test
 * starts signed out of FirebaseAuth. The first test follows the whole popup round trip, relaying
 * SignInActivity's result back to LoginPopupActivity by hand as the system would. The second
 * checks that two kinds of bad answer both end with RESULT_CANCELED. The third seeds a day's steps
 * and a workout, then signs accounts in and out to see when that data survives.
 */
package com.dravovex.activities

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.app.Application
import android.content.Intent
import android.view.View
import com.dravovex.R
import com.dravovex.app.BasicApp
import com.dravovex.models.DailyStepEntity
import com.dravovex.models.WorkoutReport
import com.dravovex.ui.LoginPopupActivity
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * Sign-in: the login popup signs in through SignInActivity and Google Sign-In, the
 * "logout" request signs out; a failed Google sign-in closes the screen as cancelled; a different
 * account's sign-in wipes the local steps and workouts, the same account's keeps them.
 */
@RunWith(RobolectricTestRunner::class)
class SignInActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Runs the block on a new single thread and waits for it, so database calls are made off the
     * main thread and their result comes back to the test.
     */
    private fun <T> io(block: () -> T): T =
        Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    private fun startSignIn(data: String): SignInActivity {
        val intent = Intent(app, SignInActivity::class.java).putExtra("data", data)
        return Robolectric.buildActivity(SignInActivity::class.java, intent).setup().get()
    }

    private fun signOut() {
        val out = startSignIn("logout")
        // Sign-out runs in the background, so this idles the main looper until the activity
        // finishes, for at most 20 seconds.
        GoogleSignInResult.idleUntil("sign-out") { out.isFinishing }
        assertEquals(RESULT_OK, shadowOf(out).resultCode)
        assertEquals("logout_success", shadowOf(out).resultIntent.getStringExtra("result"))
    }

    @Before
    fun signedOut() {
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun loginPopupSignsInAndLogoutSignsOut() {
        val popup = Robolectric.buildActivity(LoginPopupActivity::class.java).setup().get()
        popup.findViewById<View>(R.id.btnLogin).performClick()
        val toSignIn = shadowOf(popup).nextStartedActivityForResult
        assertEquals(SignInActivity::class.java.name, toSignIn.intent.component?.className)

        val email = GoogleSignInResult.uniqueEmail("walker")
        // Built from the popup's own intent, so SignInActivity sees the same "data" extra the
        // popup set.
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, toSignIn.intent).setup().get()
        GoogleSignInResult.deliver(signIn, RESULT_OK, GoogleSignInResult.success(email))

        assertTrue(signIn.isFinishing)
        assertEquals(RESULT_OK, shadowOf(signIn).resultCode)
        assertEquals(email, FirebaseAuth.getInstance().currentUser?.email)
        assertEquals(email, BasicApp.appPref.getData("user_email"))
        assertEquals("Test Walker", BasicApp.appPref.getData("user_name"))

        // Activities built separately here do not get each other's results, so the sign-in
        // screen's result code and intent are handed to the popup by hand.
        shadowOf(popup).receiveResult(toSignIn.intent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
        assertTrue(popup.isFinishing)
        assertEquals(RESULT_OK, shadowOf(popup).resultCode)
        assertEquals("login_success", shadowOf(popup).resultIntent.getStringExtra("result"))

        signOut()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals("", BasicApp.appPref.getData("user_email"))
        // last_logged_in_user keeps the email after sign-out, while user_email is cleared to an
        // empty string.
        assertEquals(email, BasicApp.appPref.getData("last_logged_in_user"))
    }

    @Test
    fun failedGoogleSignInFinishesCancelled() {
        // Google answers without an account (an ApiException for the app)...
        val failed = startSignIn("login")
        // A status with no account extra. SIGN_IN_FAILED is a Google Sign-In status code and not
        // an activity result, so the result code is still RESULT_OK.
        GoogleSignInResult.deliver(failed, RESULT_OK,
            Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_FAILED)))
        assertTrue(failed.isFinishing)
        assertEquals(RESULT_CANCELED, shadowOf(failed).resultCode)

        // ...or with no data at all.
        val noData = startSignIn("login")
        GoogleSignInResult.deliver(noData, RESULT_OK, null)
        assertTrue(noData.isFinishing)
        assertEquals(RESULT_CANCELED, shadowOf(noData).resultCode)

        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun anotherAccountWipesLocalDataTheSameAccountKeepsIt() {
        val first = GoogleSignInResult.uniqueEmail("first")
        GoogleSignInResult.signIn(first)
        // Half a second for the sign-in's background work, so it has settled before the rows are
        // inserted.
        GoogleSignInResult.idle(500)
        io {
            BasicApp.appDb.dailyStepDao().upsert(DailyStepEntity("2024-05-01", 5000, 6000, false, 3500.0, 180.0, 2_400_000))
            BasicApp.appDb.workoutRepoDao().insertWorkoutReport(WorkoutReport(null, "2024-05-01", "1.0", "80", "600000", "W1D1", "1714521600000", "Plan"))
        }
        signOut()

        GoogleSignInResult.signIn(first)
        GoogleSignInResult.idle(500)
        assertNotNull(io { BasicApp.appDb.dailyStepDao().getByDate("2024-05-01") })
        // A count of 1 shows that the same account's second sign-in kept the workout inserted
        // above.
        assertEquals(1, io { BasicApp.appDb.workoutRepoDao().getWorkoutReportAll() }.size)
        signOut()

        GoogleSignInResult.signIn(GoogleSignInResult.uniqueEmail("second"))
        GoogleSignInResult.idle(500)
        // A new unique email counts as a different account, so the same date now finds nothing and
        // no workouts remain.
        assertNull(io { BasicApp.appDb.dailyStepDao().getByDate("2024-05-01") })
        assertEquals(0, io { BasicApp.appDb.workoutRepoDao().getWorkoutReportAll() }.size)
    }
}
