/*
 * Holds monthly, today and weekly audit counts, which Gson reads from snake_case JSON keys.
 */
package com.brareren.audit2.responses.userdetails

import com.google.gson.annotations.SerializedName

data class AuditDetailss(
    @SerializedName("monthly_audits") val monthlyAudits: Int? = null,
    @SerializedName("today_audits") val todayAudits: Int? = null,
    @SerializedName("weekly") val weekly: Int? = null
)
