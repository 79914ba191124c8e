/*
 * Holds one shared instance of each DAO, taken from BrareRenDB.database on the object's first
 * access.
 */
package com.brareren.audit2.base.roomDb

import com.brareren.audit2.auditProcess.repository.AuditActionPointsDataDao
import com.brareren.audit2.auditProcess.repository.AuditObservationDao
import com.brareren.audit2.db.BrareRenDB

object BrareRenDao {
    val auditObservationDao: AuditObservationDao = BrareRenDB.database.auditObservationDao()
    val auditActionPointsDao: AuditActionPointsDataDao = BrareRenDB.database.auditActionPointsDataDao()
}
