/*
 * Pairs an audit row with the observation whose auditId equals the audit's id, so Room loads them
 * together.
 */
package com.brareren.audit2.db.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.brareren.audit2.db.models.DBAuditItem
import com.brareren.audit2.db.models.ObservationItem

data class AuditAndObservations(

    @Embedded
    val parent: DBAuditItem,
    @Relation(parentColumn = "id",
    entityColumn = "auditId")
    val observation: ObservationItem

)
