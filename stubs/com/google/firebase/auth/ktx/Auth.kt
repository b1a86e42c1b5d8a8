// Stand-in for the Kotlin extension com.google.firebase.auth.ktx.auth from firebase-auth(-ktx),
// which is not served by Maven Central. SignInActivity.init does `auth = Firebase.auth` on the
// com.google.firebase.ktx.Firebase object from the served firebase-common.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

/** The process-wide FirebaseAuth instance, the same one FirebaseAuth.getInstance() returns. */
val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
