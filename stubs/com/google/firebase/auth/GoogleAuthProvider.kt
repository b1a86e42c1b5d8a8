// Stand-in for Firebase Auth's GoogleAuthProvider (com.google.firebase:firebase-auth), which is not
// served by Maven Central. Called as GoogleAuthProvider.getCredential(idToken, null) from
// SignInActivity.firebaseAuthWithGoogle with the id token of the GoogleSignInAccount.
package com.google.firebase.auth

object GoogleAuthProvider {
    internal const val PROVIDER_ID = "google.com"

    /**
     * Wraps the Google tokens in a credential for FirebaseAuth.signInWithCredential. At least one
     * token has to be present.
     */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential {
        require(!idToken.isNullOrBlank() || !accessToken.isNullOrBlank()) {
            "Must specify an idToken or an accessToken."
        }
        return AuthCredential(PROVIDER_ID, idToken, accessToken)
    }
}
