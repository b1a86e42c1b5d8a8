// Stand-in for Firebase Auth's FirebaseUser and FirebaseUserMetadata
// (com.google.firebase:firebase-auth), which are not served by Maven Central. Call sites read
// uid (UserDataDeleteActivity), email (CloudBackupActivity, SignInActivity), displayName
// (SignInActivity) and metadata?.creationTimestamp (HealthConnectSyncActivity).
package com.google.firebase.auth

class FirebaseUser internal constructor(
    /** Stable id of the account (the Google account's subject id). */
    val uid: String,
    /** Email of the Google account, when the id token carried one. */
    val email: String?,
    /** Display name of the Google account, when the id token carried one. */
    val displayName: String?,
    /** Account metadata; null when the creation time is unknown. */
    val metadata: FirebaseUserMetadata?
) {
    override fun toString(): String = "FirebaseUser(uid=$uid, email=$email)"
}

class FirebaseUserMetadata internal constructor(
    /**
     * Milliseconds since the epoch at which this account first signed in through this auth
     * instance (the stand-in has no server that knows the real creation date).
     */
    val creationTimestamp: Long
)
