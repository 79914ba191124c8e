/*
 * Room interface for the observation_items table, whose rows point to an audit through auditId;
 * reads return LiveData refreshed on each table change, and writes match rows by primary key.
 */
package com.valroro.brareren.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brareren.audit2.db.models.ObservationItem

@Dao
interface ObservationItemDao{
    @Query("select * from observation_items where id=:id")
    fun getObservationById(id:Int):LiveData<ObservationItem>

    /**
     * Gives all observations of one audit, or an empty list when it has none.
     */
    @Query("select * from observation_items where auditId=:auditId")
    fun getObservationByAuditId(auditId:Int):LiveData<List<ObservationItem>>

    @Query("Select * from observation_items")
    fun readAllObservations():LiveData<List<ObservationItem>>

    @Insert(entity =ObservationItem::class,onConflict = OnConflictStrategy.IGNORE)
    fun addObservation(model: ObservationItem)

    @Update(entity = ObservationItem::class)
    fun updateObservation(model: ObservationItem)

    @Delete
    fun deleteObservation(model: ObservationItem)

    /**
     * Clears the observations of every audit, not just one.
     */
    @Query("delete from observation_items")
    fun deleteAllObservations()
}
