/*
 * A bound Android service that runs a full backup through DbOperation when it is created, but only
 * if a Firebase user is signed in. Otherwise it only logs. Clients that bind get the service
 * object itself through LocalBinder. Because start requests return START_STICKY, the system may
 * recreate the service after killing it, and that runs onCreate and the backup check again.
 */
package com.dravovex.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson

class WalkFbSyncService : Service() {
    private val mBinder: IBinder = LocalBinder()
    var gson: Gson = Gson()
    var TAG: String = "StepsTrackBackup"
    override fun onBind(intent: Intent?): IBinder {
        return mBinder
    }


    override fun onCreate() {
        super.onCreate()
        Log.e(TAG, "oncreate started")
        // The backup is triggered once per service instance here, not on each start command or
        // bind.
        initializeSync()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    fun startSync() {
    }

    private fun initializeSync() {
        try {
            Log.e(TAG, " her initalize")

            // A null currentUser means nobody is signed in, so no backup is attempted.
            if (FirebaseAuth.getInstance().currentUser != null) {
                Log.e(TAG, "start backup")
                DbOperation().startFullBackup(applicationContext)
            } else {
                Log.e(TAG, "else user case")
            }
        } catch (e: Exception) {
            // Any exception thrown synchronously by the user check or the backup call is logged
            // and swallowed, so onCreate still completes.
            Log.e(TAG, "exception this " + e.message)

        }
    }

    /**
     * Returning the outer instance only works for callers in the same process.
     */
    inner class LocalBinder : Binder() {
        val service: WalkFbSyncService
            get() = this@WalkFbSyncService
    }

}
