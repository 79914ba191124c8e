/*
 * Wraps the ticket details response. Its ticket, audit, auditor, activity list and rating remarks
 * each decode from their own JSON key into a nested type.
 */
package com.brareren.audit2.responses.ticketdetails

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable works for the whole object only if every nested type, including each list element,
 * is serializable too.
 */
@Keep
data class Detailss(
    @SerializedName("ticket")
    val ticketInfo: TicketInfo? = null,
    @SerializedName("audit")
    val ticketAuditInfo: TicketAuditInfo? = null,
    @SerializedName("auditor")
    val ticketAuditorInfo: TicketAuditorInfo? = null,
    @SerializedName("ticket_activities")
    val createdTasks: List<TicketActivitiesInfo>? = null,
    @SerializedName("audit_rating_remarks")
    val ticketAuditRatingRemarksInfo: TicketAuditRatingRemarksInfo? = null,
): Serializable
