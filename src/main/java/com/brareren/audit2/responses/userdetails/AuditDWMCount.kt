/*
 * Gson model of audit counts for today, the week and the month; every field defaults to null, so
 * absent keys stay null.
 */
package com.brareren.audit2.responses.userdetails

import com.google.gson.annotations.SerializedName

data class AuditDWMCount(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("monthly_audits")
    val monthlyAudits: Int? = null,
    @SerializedName("weekly_audits")
    val weeklyAudits: Int? = null,
    @SerializedName("today_audits")
    val todayAudits: Int? = null
)
