package com.dravovex.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/**
 * What Google Sign-In's own activity hands back, built for tests: under Robolectric there is no
 * Google account or Play services app, so a test delivers the result intent that the library's
 * GoogleSignIn.getSignedInAccountFromIntent reads ("googleSignInAccount", "googleSignInStatus"),
 * holding an account made by the library from its serialized (JSON) form.
 */
object GoogleSignInResult {

    /** A unique account per call: the content server and the database keep data across tests. */
    fun uniqueEmail(tag: String) = "$tag-${System.nanoTime()}@example.com"

    /** An ID token (JWT, unsigned) naming the account, as Google returns it to the app. */
    private fun idToken(id: String, email: String, name: String): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val header = enc.encodeToString("""{"alg":"RS256","typ":"JWT"}""".toByteArray())
        val claims = JSONObject()
            .put("sub", id).put("email", email).put("name", name)
            .put("exp", System.currentTimeMillis() / 1000 + 3600)
        return header + "." + enc.encodeToString(claims.toString().toByteArray()) + ".sig"
    }

    /** The data intent of a successful sign-in with [email]. */
    fun success(email: String, name: String = "Test Walker"): Intent {
        val id = email.filter { it.isLetterOrDigit() }
        val json = JSONObject()
            .put("id", id)
            .put("tokenId", idToken(id, email, name))
            .put("email", email)
            .put("displayName", name)
            .put("expirationTime", (System.currentTimeMillis() / 1000 + 3600).toString())
            .put("obfuscatedIdentifier", id)
            .put("grantedScopes", JSONArray(listOf("email", "profile", "openid")))
        val account = GoogleSignInAccount.zab(json.toString())
        return Intent()
            .putExtra("googleSignInAccount", account)
            .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
    }

    /** Delivers [data] to [activity] as the answer to the Google sign-in intent it started. */
    fun deliver(activity: Activity, resultCode: Int, data: Intent?) {
        val googleIntent = shadowOf(activity).nextStartedActivityForResult
            ?: throw AssertionError("no Google sign-in intent was started")
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
            googleIntent.intent.component?.className)
        shadowOf(activity).receiveResult(googleIntent.intent, resultCode, data)
        idle()
    }

    /** Signs [email] in the way the login popup does: SignInActivity "login" and Google's answer. */
    fun signIn(email: String): SignInActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SignInActivity::class.java)
            .putExtra("data", "login")
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, intent).setup().get()
        deliver(signIn, Activity.RESULT_OK, success(email))
        return signIn
    }

    /** Runs the main looper while the app's background work (IO coroutines) finishes. */
    fun idle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [condition] holds, or fails after [timeoutMs]. */
    fun idleUntil(what: String, timeoutMs: Long = 20000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
