/*
 * Wraps the audit DAO so callers add, update and delete audits through suspend functions and
 * observe audits as LiveData.
 */
package com.brareren.audit2.db.repos

import androidx.lifecycle.LiveData

import com.brareren.audit2.db.models.DBAuditItem
import com.valroro.brareren.database.daos.DBAuditItemDao

class AuditItemRepository(private val auditItem: DBAuditItemDao) {
    val readAllData: LiveData<List<DBAuditItem>> = auditItem.readAllAudits()
    /**
     * Starts on the audit with id 1. getAuditWithId assigns a new LiveData here rather than
     * changing this one, so callers must read the property again afterwards.
     */
    var readSingleData: LiveData<DBAuditItem> = auditItem.getAuditWithId(1)

    suspend fun addAudit(user: DBAuditItem) {
        auditItem.addAudit(user)
    }

    suspend fun updateAudit(user: DBAuditItem) {
        auditItem.updateAudit(user)
    }

    suspend fun deleteAudit(user: DBAuditItem) {
        auditItem.deleteAudit(user)
    }

    suspend fun deleteAllAudits() {

    }

    suspend fun getAuditWithId(userId: Int) {
        readSingleData = auditItem.getAuditWithId(userId)
    }
}
