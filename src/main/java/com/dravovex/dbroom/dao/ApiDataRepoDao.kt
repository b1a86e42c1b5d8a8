package com.dravovex.dbroom.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dravovex.models.ApiDataRepo

/**
 * Stored API responses. The calls block, so callers run them off the main thread.
 */
@Dao
interface ApiDataRepoDao {

    /** Every stored response in insertion order, so the last item is the newest. */
    @Query("SELECT * FROM tb_api_data ORDER BY tId ASC")
    fun getMainApiDataAll(): List<ApiDataRepo>

    /** Adds a response (SplashScreen stores the home plans); tId is assigned by SQLite. */
    @Insert
    fun insertApiData(apiDataRepo: ApiDataRepo)
}
