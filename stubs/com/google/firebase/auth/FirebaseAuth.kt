// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase:firebase-auth), which is not served
// by Maven Central. Members provided are the ones the app calls: getInstance() (many screens),
// currentUser (CloudBackupActivity, HealthConnectSyncActivity, LoginPopupActivity, SignInActivity,
// UserDataDeleteActivity, WalkFbSyncService), signInWithCredential(AuthCredential) returning a
// play-services Task<AuthResult> and signOut() (SignInActivity).
//
// With no Firebase backend, signing in means: take the Google ID token that Google Sign-In returned,
// read the account it names from the token's JWT payload (sub, email, name), and make that the
// current user until signOut(). The token's signature cannot be checked offline, but a JWT without a
// subject, or whose "exp" has passed, is refused. A token that is not a JWT is matched against the
// last Google Sign-In account, else its digest becomes the uid.
// The signed-in user is kept in this process-wide singleton and also in the app's SharedPreferences
// (through the default FirebaseApp's Context, or else the running Application's), so that it
// survives a restart as a real Firebase session does.
package com.google.firebase.auth

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import org.json.JSONObject
import java.security.MessageDigest
import java.util.Base64

class FirebaseAuth private constructor() {

    private val lock = Any()
    private var user: FirebaseUser? = null
    private var restored = false
    /** uid -> time of first sign-in, used as the account creation time. */
    private val firstSignIn = HashMap<String, Long>()

    /** The signed-in user, or null when nobody is signed in. */
    val currentUser: FirebaseUser?
        get() = synchronized(lock) {
            restoreOnce()
            user
        }

    /**
     * Signs in the Google account the credential's id token names. The returned Task is already
     * complete: successful with the new user, or failed with a FirebaseException when the token
     * cannot identify an account.
     */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val identity = try {
            identify(credential)
        } catch (e: FirebaseException) {
            return Tasks.forException(e)
        }
        val signedIn = synchronized(lock) {
            restoreOnce()
            val prefs = prefs()
            val created = firstSignIn[identity.uid]
                ?: prefs?.getLong(KEY_CREATED_PREFIX + identity.uid, 0L)?.takeIf { it > 0L }
                ?: System.currentTimeMillis()
            firstSignIn[identity.uid] = created
            val newUser = FirebaseUser(
                identity.uid, identity.email, identity.displayName, FirebaseUserMetadata(created)
            )
            user = newUser
            restored = true
            prefs?.edit()
                ?.putString(KEY_UID, newUser.uid)
                ?.putString(KEY_EMAIL, newUser.email)
                ?.putString(KEY_NAME, newUser.displayName)
                ?.putLong(KEY_CREATED_PREFIX + newUser.uid, created)
                ?.apply()
            newUser
        }
        return Tasks.forResult(SignedInResult(signedIn))
    }

    /** Signs the current user out; currentUser is null afterwards. */
    fun signOut() {
        synchronized(lock) {
            restored = true
            user = null
            prefs()?.edit()
                ?.remove(KEY_UID)
                ?.remove(KEY_EMAIL)
                ?.remove(KEY_NAME)
                ?.apply()
        }
    }

    private class Identity(val uid: String, val email: String?, val displayName: String?)

    private fun identify(credential: AuthCredential): Identity {
        if (credential.providerId != GoogleAuthProvider.PROVIDER_ID) {
            throw FirebaseException("Unsupported credential provider: ${credential.providerId}")
        }
        val token = credential.idToken?.trim()
        if (token.isNullOrEmpty()) {
            throw FirebaseException("The credential has no Google ID token, so no account can be identified.")
        }
        val claims = jwtClaims(token)
        if (claims != null) {
            val exp = claims.optLong("exp", 0L)
            if (exp > 0L && exp * 1000L < System.currentTimeMillis()) {
                throw FirebaseException("The supplied Google ID token has expired.")
            }
            val sub = claims.optString("sub", "")
            if (sub.isEmpty()) {
                throw FirebaseException("The supplied Google ID token names no subject.")
            }
            return Identity(sub, claims.stringOrNull("email"), claims.stringOrNull("name"))
        }
        // Not a JWT: the only other source of the account is the Google Sign-In session that
        // produced the token.
        val account = appContext()?.let { ctx ->
            try {
                GoogleSignIn.getLastSignedInAccount(ctx)
            } catch (e: RuntimeException) {
                null
            }
        }
        if (account != null && account.idToken == token && !account.id.isNullOrEmpty()) {
            return Identity(account.id!!, account.email, account.displayName)
        }
        // Last resort: an opaque token still identifies one sign-in consistently. The uid is a
        // digest of it (a raw token may hold '.', which database paths keyed by uid refuse); no
        // email or name is known.
        return Identity(digest(token), null, null)
    }

    private fun digest(token: String): String =
        MessageDigest.getInstance("SHA-256").digest(token.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
            .take(28)

    /** Decodes the payload of a "header.payload.signature" token, or null if it is not one. */
    private fun jwtClaims(token: String): JSONObject? {
        val parts = token.split('.')
        if (parts.size != 3 || parts[1].isEmpty()) return null
        return try {
            val json = String(Base64.getUrlDecoder().decode(parts[1]), Charsets.UTF_8)
            JSONObject(json)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: org.json.JSONException) {
            null
        }
    }

    private fun JSONObject.stringOrNull(name: String): String? =
        if (has(name) && !isNull(name)) optString(name).takeIf { it.isNotEmpty() } else null

    private fun restoreOnce() {
        if (restored) return
        val prefs = prefs() ?: return
        restored = true
        val uid = prefs.getString(KEY_UID, null) ?: return
        val created = prefs.getLong(KEY_CREATED_PREFIX + uid, 0L).takeIf { it > 0L }
        if (created != null) firstSignIn[uid] = created
        user = FirebaseUser(
            uid,
            prefs.getString(KEY_EMAIL, null),
            prefs.getString(KEY_NAME, null),
            created?.let { FirebaseUserMetadata(it) }
        )
    }

    private fun appContext(): Context? = try {
        FirebaseApp.getInstance().applicationContext
    } catch (e: IllegalStateException) {
        // No default FirebaseApp in this process (no Firebase project): the running Application.
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
    }

    private fun prefs(): SharedPreferences? =
        appContext()?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREFS_NAME = "firebase_auth_standin"
        private const val KEY_UID = "uid"
        private const val KEY_EMAIL = "email"
        private const val KEY_NAME = "display_name"
        private const val KEY_CREATED_PREFIX = "created_"

        private val instance = FirebaseAuth()

        /** The process-wide instance; every call returns the same object. */
        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
