/*
 * Room DAO for TechnicalAuditPostRequestModel records, giving BaseDao's abstract members concrete
 * SQL. The queries name the table PostTechnicalAuditPostRequestModel rather than the class name,
 * so they must change together with the entity's table name.
 */
package com.brareren.audit2.auditProcess.repository

import androidx.room.Dao
import androidx.room.Query
import com.brareren.audit2.auditProcess.model.TechnicalAuditPostRequestModel
import com.brareren.audit2.base.roomDb.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface AuditObservationDao : BaseDao<TechnicalAuditPostRequestModel> {

    @Query("Delete  FROM PostTechnicalAuditPostRequestModel")
    override suspend fun deleteAllData()

    @Query("select * from PostTechnicalAuditPostRequestModel")
    override fun getAllData(): Flow<List<TechnicalAuditPostRequestModel>>

    /**
     * Counts rows, so an existing but empty table reads as false.
     */
    @Query("select count(*) > 0 from PostTechnicalAuditPostRequestModel")
    override suspend fun doesTableExists(): Boolean

    @Query("SELECT * FROM PostTechnicalAuditPostRequestModel WHERE id = :id")
    override suspend fun getDataById(id: Long?): TechnicalAuditPostRequestModel

}
