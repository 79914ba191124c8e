package com.brareren.audit2.responses.userdetails

import com.google.gson.annotations.SerializedName

/**
 * One user's contact data, audit counts and today's schedules.
 */
data class Details(
    @SerializedName("name") val name: String? = null,
    @SerializedName("contact_name") val contactName: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("audit_details") val auditDetails: AuditDetailss? = null,
    @SerializedName("today_schedules") val todaySchedules: List<TodaySchedules>? = null
)
