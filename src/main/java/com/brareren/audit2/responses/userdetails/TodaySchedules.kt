package com.brareren.audit2.responses.userdetails

import com.google.gson.annotations.SerializedName

/**
 * A user's schedule for today.
 */
data class TodaySchedules(
    @SerializedName("audit_list") val auditList: List<AuditDetailss>? = null
)
