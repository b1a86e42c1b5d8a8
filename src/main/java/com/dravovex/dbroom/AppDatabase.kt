package com.dravovex.dbroom

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dravovex.dbroom.dao.ApiDataRepoDao
import com.dravovex.dbroom.dao.DailyStepDao
import com.dravovex.dbroom.dao.PremiumPackageDao
import com.dravovex.dbroom.dao.WalkStepsDao
import com.dravovex.dbroom.dao.WorkoutRepoDao
import com.dravovex.models.ApiDataRepo
import com.dravovex.models.DailyStepEntity
import com.dravovex.models.PremiumPackage
import com.dravovex.models.WalkSteps
import com.dravovex.models.WorkoutReport

/**
 * The app's Room database; BasicApp builds the single instance. No annotation processor runs in
 * this build, so AppDatabase_Impl and the DAO _Impl classes are kept as generated sources: a
 * change to a table or a query has to be made there as well.
 */
@Database(
    entities = [
        DailyStepEntity::class,
        WorkoutReport::class,
        ApiDataRepo::class,
        PremiumPackage::class,
        WalkSteps::class
    ],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun dailyStepDao(): DailyStepDao
    abstract fun workoutRepoDao(): WorkoutRepoDao
    abstract fun apiDataRepoDao(): ApiDataRepoDao
    abstract fun premiumPackageDao(): PremiumPackageDao
    abstract fun walkStepsDao(): WalkStepsDao

    companion object {
        const val DATABASE_NAME = "walking_app.db"
    }
}
