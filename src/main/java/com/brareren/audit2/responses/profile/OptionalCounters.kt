package com.brareren.audit2.responses.profile

import com.google.gson.annotations.SerializedName

/**
 * The user's meeting counters shown on the home screen.
 */
data class OptionalCounters(
    @SerializedName("unconfirmed_audits") val unconfirmedAudits: Int? = null,
    @SerializedName("today_audits") val todayAudits: Int? = null
)
