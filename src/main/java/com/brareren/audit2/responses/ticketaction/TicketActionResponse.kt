package com.brareren.audit2.responses.ticketaction

import com.google.gson.annotations.SerializedName

/**
 * Reply to posting an action on a ticket.
 */
data class TicketActionResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("isSuccess")
    val isSuccess: Boolean? = null
)
