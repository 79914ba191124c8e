/*
 * Holds one audit visit's details from JSON as nullable strings; the JSON keys date and HE are
 * read into auditDate and heName.
 */
package com.brareren.audit2.responses.auditdetails

import com.google.gson.annotations.SerializedName

data class AuditVisitInfo(
    @SerializedName("date")
    val auditDate: String? = null,
    @SerializedName("service")
    val service: String? = null,
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("HE")
    val heName: String? = null
)
