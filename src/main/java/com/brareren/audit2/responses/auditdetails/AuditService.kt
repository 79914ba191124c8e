/*
 * Names one audit service and its frequency as read from JSON; both may be null.
 */
package com.brareren.audit2.responses.auditdetails

import com.google.gson.annotations.SerializedName

data class AuditService(
    @SerializedName("service_name")
    val serviceName: String? = null,
    @SerializedName("frequency")
    val frequency: String? = null
)
