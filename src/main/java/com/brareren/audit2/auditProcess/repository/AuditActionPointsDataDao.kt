/*
 * Room DAO for the OptionListData table, filling in with concrete SQL the queries that BaseDao
 * leaves abstract and adding a single-row read. Every query names that table directly.
 */
package com.brareren.audit2.auditProcess.repository

import androidx.room.Dao
import androidx.room.Query
import com.brareren.audit2.auditProcess.model.OptionListData
import com.brareren.audit2.base.roomDb.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface AuditActionPointsDataDao : BaseDao<OptionListData> {

    /**
     * With no ORDER BY, the row returned is whichever one SQLite yields first; an empty table
     * gives null.
     */
    @Query("SELECT * FROM OptionListData LIMIT 1")
    suspend fun getOptionListData(): OptionListData?

    @Query("Delete  FROM OptionListData")
    override suspend fun deleteAllData()

    @Query("select * from OptionListData")
    override fun getAllData(): Flow<List<OptionListData>>

    /**
     * True only when the table holds at least one row.
     */
    @Query("select count(*) > 0 from OptionListData")
    override suspend fun doesTableExists(): Boolean

    @Query("SELECT * FROM OptionListData WHERE id = :id")
    override suspend fun getDataById(id: Long?): OptionListData
}
