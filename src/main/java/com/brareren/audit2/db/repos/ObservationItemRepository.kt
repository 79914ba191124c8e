/*
 * Wraps the observation DAO in the same way. It exposes all observations, one chosen observation
 * and the observations of one audit as LiveData, and offers suspend functions for writes.
 */
package com.brareren.audit2.db.repos

import androidx.lifecycle.LiveData

import com.brareren.audit2.db.models.ObservationItem
import com.valroro.brareren.database.daos.ObservationItemDao

class ObservationItemRepository(private val auditItem: ObservationItemDao) {
    val readAllData: LiveData<List<ObservationItem>> = auditItem.readAllObservations()
    /**
     * Both lookups start on id 1. The getter functions below swap in a new LiveData for a
     * different id, so a caller must re-read the property after calling them.
     */
    var readSingleData: LiveData<ObservationItem> = auditItem.getObservationById(1)
    var readMultipleData: LiveData<List<ObservationItem>> = auditItem.getObservationByAuditId(1)

    suspend fun addObservation(user: ObservationItem) {
        auditItem.addObservation(user)
    }

    suspend fun updateObservation(user: ObservationItem) {
        auditItem.updateObservation(user)
    }

    suspend fun deleteObservation(user: ObservationItem) {
        auditItem.deleteObservation(user)
    }

    suspend fun deleteAllObservations() {

    }

    suspend fun getObservationWithId(userId: Int) {
        readSingleData = auditItem.getObservationById(userId)
    }

    /**
     * The argument is matched against auditId, not id, so the result can hold any number of
     * observations, including none.
     */
    suspend fun getObservationByAuditId(userId: Int) {
        readMultipleData = auditItem.getObservationByAuditId(userId)
    }
}
