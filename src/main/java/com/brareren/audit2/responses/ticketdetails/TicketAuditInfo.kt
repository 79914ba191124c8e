package com.brareren.audit2.responses.ticketdetails

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The audit a ticket was raised from.
 */
@Keep
data class TicketAuditInfo(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("audit_date")
    val auditDate: String? = null,
    @SerializedName("status")
    val status: String? = null
) : Serializable
