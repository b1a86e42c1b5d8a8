// Stand-in for Firebase Realtime Database's ValueEventListener (com.google.firebase:firebase-database),
// which is not served by Maven Central. UserDataDeleteActivity implements it as an object expression
// overriding onDataChange(DataSnapshot) and onCancelled(DatabaseError).
package com.google.firebase.database

interface ValueEventListener {
    /** Called with the data at the listened location. */
    fun onDataChange(snapshot: DataSnapshot)

    /** Called when the read could not be done. */
    fun onCancelled(error: DatabaseError)
}
