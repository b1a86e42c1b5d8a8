// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase:firebase-database),
// which is not served by Maven Central. UserDataDeleteActivity's ValueEventListener iterates
// dataSnapshot.children and calls removeValue() on each child's ref. A snapshot is an immutable copy
// of one location's data taken when the event was delivered.
package com.google.firebase.database

class DataSnapshot internal constructor(
    /** The location this snapshot was read from. */
    val ref: DatabaseReference,
    private val data: Any?
) {
    /** One snapshot per direct child, in Firebase key order; empty for a leaf or a missing node. */
    val children: Iterable<DataSnapshot>
        get() {
            val node = data as? Map<*, *> ?: return emptyList()
            return node.entries.map { (key, value) -> DataSnapshot(ref.child(key as String), value) }
        }
}
