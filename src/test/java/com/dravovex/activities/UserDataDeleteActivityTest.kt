/*
 * Tests UserDataDeleteActivity's delete button against FirebaseDatabase. The tests set and check
 * its contents with write and read, and one test makes its reads fail. Each test starts signed out
 * and signs in a fresh account when it needs a user, so that user's node is keyed by a new uid.
 * Results are judged by what is left in the database, the latest toast, the pending_logout flag in
 * prefs.xml and whether the screen finishes.
 */
package com.dravovex.activities

import android.app.Application
import android.content.Context
import android.view.View
import com.dravovex.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * Delete user data: the signed-in user's node under user_walked_steps is removed (other
 * users' nodes stay), the screen says so, leaves the logout pending and finishes; with nobody
 * signed in it just finishes; a denied read says the data could not be removed and queues no logout.
 */
@RunWith(RobolectricTestRunner::class)
class UserDataDeleteActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val database = FirebaseDatabase.getInstance()
    /**
     * Realtime Database keys cannot contain '.', so the package name becomes one key with
     * underscores: a package a.b gives the path [a_b, user_walked_steps].
     */
    private val steps get() = listOf(app.packageName.replace(".", "_"), "user_walked_steps")

    @Before
    fun signedOut() {
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun deleteRemovesTheUsersNodeAndFinishes() {
        GoogleSignInResult.signIn(GoogleSignInResult.uniqueEmail("delete"))
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The user's node and another user's, put straight into the in-memory database (nothing
        // in the app writes there).
        database.write(steps + listOf(uid, "2024-05-01"), 5000L)
        database.write(steps + listOf(uid, "2024-05-02"), 7000L)
        database.write(steps + listOf("another-user", "2024-05-01"), 100L)

        val screen = Robolectric.buildActivity(UserDataDeleteActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.btnDeleteAll).performClick()
        GoogleSignInResult.idle()

        // The whole uid node is gone, with both of its dates, while another-user's value under the
        // same parent is untouched.
        assertNull(database.read(steps + uid))
        assertEquals(100L, database.read(steps + listOf("another-user", "2024-05-01")))
        assertEquals("User Data has been removed successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(app.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getBoolean("pending_logout", false))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun deniedReadReportsFailureAndQueuesNoLogout() {
        GoogleSignInResult.signIn(GoogleSignInResult.uniqueEmail("denied"))
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        database.write(steps + listOf(uid, "2024-05-01"), 5000L)
        // Makes the database's reads fail with this error; -3 with this message is Firebase's
        // permission-denied code.
        database.readError = DatabaseError(-3, "Permission denied")
        try {
            val screen = Robolectric.buildActivity(UserDataDeleteActivity::class.java).setup().get()
            screen.findViewById<View>(R.id.btnDeleteAll).performClick()
            GoogleSignInResult.idle()
            assertTrue(screen.isFinishing)
        } finally {
            // The database instance is shared, so the error is cleared even when an assertion
            // above fails, and before the reads below.
            database.readError = null
        }

        // The failed read leaves the user's step value in place.
        assertEquals(5000L, database.read(steps + listOf(uid, "2024-05-01")))
        assertEquals("User Data could not be removed", ShadowToast.getTextOfLatestToast())
        assertFalse(app.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getBoolean("pending_logout", false))
    }

    @Test
    fun withoutUserItFinishesAndDeletesNothing() {
        // Nobody is signed in: the @Before sign-out ran and this test signs no one in.
        database.write(steps + listOf("kept-user", "2024-05-01"), 100L)
        val screen = Robolectric.buildActivity(UserDataDeleteActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.btnDeleteAll).performClick()
        GoogleSignInResult.idle()

        assertTrue(screen.isFinishing)
        assertEquals(100L, database.read(steps + listOf("kept-user", "2024-05-01")))
        assertFalse(app.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getBoolean("pending_logout", false))
    }
}
