/*
 * One escalation as Gson reads it: the JSON keys fdTicketId, ticketCreatedDisplayDate and subject
 * fill escalationId, escalationDate and escalationRemark; the date stays text.
 */
package com.brareren.audit2.auditProcess.model

import com.google.gson.annotations.SerializedName

data class Escalation(@SerializedName("fdTicketId" ) val escalationId: Int? = null,
                      @SerializedName("ticketCreatedDisplayDate") val escalationDate: String? = null,
                      @SerializedName("subject") val escalationRemark: String? = null,
                      @SerializedName("status") val status: String? = null)
