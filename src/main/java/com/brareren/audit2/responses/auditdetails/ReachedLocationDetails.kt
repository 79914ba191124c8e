/*
 * Holds the audit ID, reached location and reached time that Gson decodes from JSON.
 */
package com.brareren.audit2.responses.auditdetails

import com.google.gson.annotations.SerializedName

/**
 * The location and time stay unparsed strings.
 */
data class ReachedLocationDetails(
    @SerializedName("audit_id") val auditId: Int? = null,
    @SerializedName("reached_location") val reachedLocation: String? = null,
    @SerializedName("reached_at") val reachedAt: String? = null)
