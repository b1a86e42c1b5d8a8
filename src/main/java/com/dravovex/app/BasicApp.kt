package com.dravovex.app

import android.app.Application
import androidx.room.Room
import androidx.work.Configuration
import com.dravovex.dbroom.AppDatabase
import com.dravovex.utils.AppPref
import com.dravovex.utils.AppUtils
import com.google.gson.Gson

/**
 * The application. onCreate sets up the shared objects in the companion, which the screens,
 * services and Java classes read as static fields.
 */
class BasicApp : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        appPref = AppPref(this)
        appUtils = AppUtils(this)
        // Built lazily by Room: the file is opened on the first query, off the main thread.
        appDb = Room.databaseBuilder(this, AppDatabase::class.java, AppDatabase.DATABASE_NAME)
            .build()
        FILE_PROVIDER = "$packageName.fileprovider"
    }

    /**
     * WorkManager (StreakWidgetWorker) is set up from here on first use, as the manifest has no
     * androidx.startup provider for it.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    companion object {
        /**
         * The plan category of this app: the walking id, equal to
         * WalkingPlanListHome.PACKAGE_WALKING (written out so the application class does not
         * depend on a screen).
         */
        const val CURRENT_PACKAGE = "walking.workout.weightloss"

        /** FileProvider authority for shared images; the manifest has to declare it. */
        lateinit var FILE_PROVIDER: String

        lateinit var appPref: AppPref
        lateinit var appUtils: AppUtils
        lateinit var appDb: AppDatabase

        @JvmField
        var gson = Gson()
    }
}
