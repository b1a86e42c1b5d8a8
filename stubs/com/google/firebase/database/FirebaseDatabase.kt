// Stand-in for Firebase Realtime Database's FirebaseDatabase (com.google.firebase:firebase-database),
// which is not served by Maven Central. The app calls FirebaseDatabase.getInstance().reference
// (UserDataDeleteActivity.deleteUserData). With no server, the database is a tree held in memory
// for the life of the process: inner nodes are sorted maps keyed by child name, leaves are values.
package com.google.firebase.database

import java.util.TreeMap

class FirebaseDatabase private constructor() {

    internal val lock = Any()

    /** The root node. Inner nodes are TreeMap<String, Any> ordered the way Firebase orders keys. */
    internal val root: TreeMap<String, Any> = newNode()

    /** Set by a test to have every read cancelled with this error, as a denied read is. */
    internal var readError: DatabaseError? = null

    /** A reference to the root of the database. */
    val reference: DatabaseReference
        get() = DatabaseReference(this, emptyList())

    /** Value stored at [path], or null when nothing is there. Caller holds [lock]. */
    internal fun read(path: List<String>): Any? {
        var node: Any? = root
        for (key in path) {
            node = (node as? Map<*, *>)?.get(key) ?: return null
        }
        return node
    }

    /** Replaces what is stored at [path] with [value] (a leaf or a node from newNode(); null deletes). */
    internal fun write(path: List<String>, value: Any?) {
        if (path.isEmpty()) {
            root.clear()
            if (value is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                root.putAll(value as Map<String, Any>)
            }
            return
        }
        if (value == null) {
            remove(path)
            return
        }
        var node: TreeMap<String, Any> = root
        for (key in path.dropLast(1)) {
            val next = node[key]
            @Suppress("UNCHECKED_CAST")
            node = if (next is TreeMap<*, *>) {
                next as TreeMap<String, Any>
            } else {
                // A missing node, or a leaf standing where a parent is needed, becomes a new parent.
                newNode().also { node[key] = it }
            }
        }
        node[path.last()] = value
    }

    /** Deletes the node at [path] and any parents it leaves empty (empty nodes do not exist). */
    private fun remove(path: List<String>) {
        val chain = ArrayList<TreeMap<String, Any>>(path.size)
        var node: TreeMap<String, Any> = root
        for (key in path.dropLast(1)) {
            chain.add(node)
            @Suppress("UNCHECKED_CAST")
            node = node[key] as? TreeMap<String, Any> ?: return
        }
        chain.add(node)
        node.remove(path.last())
        for (i in chain.indices.reversed()) {
            if (i == 0 || chain[i].isNotEmpty()) break
            chain[i - 1].remove(path[i - 1])
        }
    }

    companion object {
        private val instance = FirebaseDatabase()

        /** The process-wide database; every call returns the same object. */
        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance

        /**
         * Firebase orders child keys with keys that are 32-bit integers first (numerically), then
         * all other keys as strings.
         */
        private val keyOrder = Comparator<String> { a, b ->
            val ia = a.toIntOrNull()
            val ib = b.toIntOrNull()
            when {
                ia != null && ib != null -> ia.compareTo(ib)
                ia != null -> -1
                ib != null -> 1
                else -> a.compareTo(b)
            }
        }

        internal fun newNode(): TreeMap<String, Any> = TreeMap(keyOrder)
    }
}
