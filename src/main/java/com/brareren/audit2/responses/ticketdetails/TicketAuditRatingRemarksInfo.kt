package com.brareren.audit2.responses.ticketdetails

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The rating and remarks the customer gave in the audit a ticket was raised from.
 */
@Keep
data class TicketAuditRatingRemarksInfo(
    @SerializedName("rating")
    val rating: String? = null,
    @SerializedName("remarks")
    val remarks: String? = null
) : Serializable
