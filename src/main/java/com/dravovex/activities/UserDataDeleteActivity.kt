/*
 * Deletes the signed-in user's walked-steps record from Firebase Realtime Database when the delete
 * button is tapped, with a loading overlay shown meanwhile. The path is the package name with dots
 * turned into underscores, then user_walked_steps, then the uid; for example, package a.b.c gives
 * a_b_c/user_walked_steps/uid. The node is read once, its children are removed, and then the node
 * itself is removed. Only a successful removal records pending_logout, and every outcome finishes
 * the activity.
 */
package com.dravovex.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.dravovex.app.BasicApp
import com.dravovex.databinding.ActivityUserDataDeleteBinding

class UserDataDeleteActivity : AppCompatActivity() {
    lateinit var binding: ActivityUserDataDeleteBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserDataDeleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun init(){
        binding.btnDeleteAll.setOnClickListener {
            deleteUserData()
        }
    }

    internal fun showToast(string: String) {
        Toast.makeText(applicationContext, string, Toast.LENGTH_SHORT).show()
    }

    fun deleteUserData(){
        showLoading(true)
        try {
            val mDatabase = FirebaseDatabase.getInstance().reference
            val mFirebaseAuth = FirebaseAuth.getInstance()
            val currentFirebaseUser = mFirebaseAuth.currentUser
            // The `!!` throws when no user is signed in. The catch below then hides the overlay
            // and closes without a toast.
            val userId = currentFirebaseUser!!.uid
            // Realtime Database keys cannot contain '.', so the package name's dots are replaced.
            val appId = this.packageName.replace(".","_")
            val appReference = mDatabase.child(appId)

            val mFirebaseDatabase: DatabaseReference = appReference.child("user_walked_steps").child(userId)
            // A single read: the listener is not kept, so later changes to the node do not call
            // back.
            mFirebaseDatabase.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    for (postSnapshot in dataSnapshot.children) {
                        // Each child is removed on its own before the parent node; only the
                        // parent's removal, which covers them all, is awaited below.
                        postSnapshot.ref.removeValue()
                    }
                    mFirebaseDatabase.removeValue().addOnCompleteListener { task ->
                        showLoading(false)
                        // A rejected or failed removal leaves the data, so no success and no logout.
                        if (!task.isSuccessful) {
                            showToast("User Data could not be removed")
                            finish()
                            return@addOnCompleteListener
                        }
                        showToast("User Data has been removed successfully")
                        // Only records the flag; signing out is not done in this activity.
                        BasicApp.appPref.putBoolean("pending_logout",true)
                        finish()
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    // A cancelled or denied read removed nothing, so it says so and leaves the
                    // user signed in.
                    showToast("User Data could not be removed")
                    finish()
                    showLoading(false)
                }
            })
        }catch (ex : Exception){
            showLoading(false)
            finish()
        }

    }

    fun showLoading(stat: Boolean){
        if (stat) binding.loadingLayout.visibility= View.VISIBLE else binding.loadingLayout.visibility= View.GONE
    }
}
