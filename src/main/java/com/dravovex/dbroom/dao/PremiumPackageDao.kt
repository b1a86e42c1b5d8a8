/*
 * Room interface for the premium package table: a REPLACE insert, delete and update by entity,
 * plus queries that match on productId or tId.
 */
package com.dravovex.dbroom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dravovex.models.PremiumPackage

/**
 * Store products and their prices (table book_summary_premium_packages). PremiumPackageDao_Impl is
 * the generated implementation.
 */
@Dao
interface PremiumPackageDao {

    /**
     * REPLACE: inserting a package whose primary key already exists deletes the old row and writes
     * this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPremPackage(pp: PremiumPackage)

    @Delete
    fun deletePremPackage(pp: PremiumPackage)

    @Update
    fun updatePremPackage(pp: PremiumPackage)

    /**
     * A null id binds NULL, and NULL == NULL is never true in SQL, so a null id deletes nothing.
     */
    @Query("DELETE FROM book_summary_premium_packages WHERE productId == :id")
    fun deletePackageById(id: String?)

    @Query("SELECT * FROM book_summary_premium_packages")
    fun getAllPremiumPackage(): List<PremiumPackage>

    /**
     * As with the delete above, a null tId matches no row and returns an empty list.
     */
    @Query("SELECT * FROM book_summary_premium_packages WHERE tId == :tId")
    fun getPremPackageById(tId: String?): List<PremiumPackage>

    @Query("SELECT * FROM book_summary_premium_packages WHERE productId == :packageId")
    fun getPremPackageByPackageId(packageId: String?): List<PremiumPackage>
}
