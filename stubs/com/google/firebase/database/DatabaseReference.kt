// Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase:firebase-database),
// which is not served by Maven Central. Called in UserDataDeleteActivity.deleteUserData:
// child(String), addListenerForSingleValueEvent(ValueEventListener), removeValue(); also reached
// there through DataSnapshot.ref.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    internal val path: List<String>
) {

    /**
     * A reference to the node at [pathString] below this one; "a/b" goes two levels down. Keys may
     * not contain '.', '#', '$', '[' or ']'.
     */
    fun child(pathString: String): DatabaseReference {
        val segments = pathString.split('/').filter { it.isNotEmpty() }
        for (segment in segments) {
            require(segment.none { it in FORBIDDEN_KEY_CHARS }) {
                "Invalid Firebase Database path: $pathString. Keys must not contain '.', '#', '$', '[', or ']'"
            }
        }
        return DatabaseReference(database, path + segments)
    }

    /** Deletes this location and everything below it. */
    fun removeValue(): Task<Void> {
        synchronized(database.lock) { database.write(path, null) }
        return Tasks.forResult(null)
    }

    /**
     * Reads this location once and hands the data to [listener] on the main thread, as Firebase
     * delivers its events.
     */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        mainHandler.post {
            database.readError?.let { listener.onCancelled(it); return@post }
            val snapshot = synchronized(database.lock) {
                DataSnapshot(this, deepCopy(database.read(path)))
            }
            listener.onDataChange(snapshot)
        }
    }

    override fun equals(other: Any?): Boolean =
        other is DatabaseReference && other.database === database && other.path == path

    override fun hashCode(): Int = path.hashCode()

    override fun toString(): String = "/" + path.joinToString("/")

    private companion object {
        const val FORBIDDEN_KEY_CHARS = ".#$[]"

        val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        fun deepCopy(value: Any?): Any? = if (value is Map<*, *>) {
            val copy = FirebaseDatabase.newNode()
            for ((k, v) in value) copy[k as String] = deepCopy(v)!!
            copy
        } else {
            value
        }
    }
}
