package com.brareren.audit2.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One locally drafted audit row, stored in the `audits` table and passed between screens as JSON.
 */
@Entity(tableName = "audits")
data class DBAuditItem(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    val auditOtp: String? = null,
    val timeStart: String? = null,
    val isConfirmed: Int? = null,
    val observation: String? = null,
    val auditDate: String? = null,
    val isPlanConfirmed: Int? = null,
    val rtmUserId: Int? = null,
    val timeEnd: String? = null,
    val userId: Int? = null,
    val meetCustomer: Int? = null,
    val remarks: String? = null,
    val customerId: Int? = null,
    val auditType: String? = null,
    val cms_cmt: String? = null,
    val cms_drainage: String? = null,
    val rms: String? = null,
    val fms_ilt: String? = null,
    val fms_ifk: String? = null,
    val summary: String? = null,
    val status: String? = null,
    val isSync: Int? = null
)
