// Stand-in for Firebase Auth's AuthCredential (com.google.firebase:firebase-auth), which is not served by
// Maven Central. The app only creates one through GoogleAuthProvider.getCredential and hands it to
// FirebaseAuth.signInWithCredential, so it simply carries the Google tokens it was made from.
package com.google.firebase.auth

open class AuthCredential internal constructor(
    /** Identifies the identity provider the tokens come from ("google.com" for Google). */
    internal val providerId: String,
    /** The Google ID token (a JWT) returned by Google Sign-In, if any. */
    internal val idToken: String?,
    /** An OAuth access token, if any. It cannot identify a user on its own in this stand-in. */
    internal val accessToken: String?
)
