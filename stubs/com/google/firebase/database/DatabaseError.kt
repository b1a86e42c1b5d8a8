// Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase:firebase-database),
// which is not served by Maven Central. The app only names it as the parameter type of
// ValueEventListener.onCancelled (UserDataDeleteActivity). The in-memory database has no access
// rules or network, so it cancels a read only when a test sets FirebaseDatabase.readError.
package com.google.firebase.database

class DatabaseError internal constructor(
    val code: Int,
    val message: String
) {
    override fun toString(): String = "DatabaseError: $message"
}
