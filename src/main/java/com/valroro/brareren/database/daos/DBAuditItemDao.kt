/*
 * Room interface for the audits table: reads return LiveData refreshed on each table change, while
 * writes act on DBAuditItem rows matched by primary key.
 */
package com.valroro.brareren.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brareren.audit2.db.models.DBAuditItem

//DAO-Data Access Object
@Dao
interface DBAuditItemDao{

    @Query("select * from audits where id=:id")
    fun getAuditWithId(id:Int):LiveData<DBAuditItem>

    @Query("Select * from audits")
    fun readAllAudits():LiveData<List<DBAuditItem>>

    /**
     * With IGNORE, inserting an audit whose key already exists leaves the stored row unchanged.
     */
    @Insert(entity = DBAuditItem::class,onConflict = OnConflictStrategy.IGNORE)
    fun addAudit(user: DBAuditItem)

    @Update(entity = DBAuditItem::class)
    fun updateAudit(user: DBAuditItem)

    @Delete
    fun deleteAudit(user: DBAuditItem)

    @Query("delete from audits")
    fun deleteAllAudits()

}
