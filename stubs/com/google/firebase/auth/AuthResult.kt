// Stand-in for Firebase Auth's AuthResult (com.google.firebase:firebase-auth), which is not served by
// Maven Central. It is the result type of the Task returned by FirebaseAuth.signInWithCredential
// (SignInActivity only checks task.isSuccessful / task.exception and then reads
// FirebaseAuth.currentUser); it exposes the user who was signed in.
package com.google.firebase.auth

interface AuthResult {
    /** The user the sign-in produced. */
    val user: FirebaseUser?
}

internal class SignedInResult(override val user: FirebaseUser) : AuthResult
