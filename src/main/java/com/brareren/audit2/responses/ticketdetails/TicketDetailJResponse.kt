package com.brareren.audit2.responses.ticketdetails

import com.google.gson.annotations.SerializedName

/**
 * Reply of the ticket details call.
 */
data class TicketDetailJResponse(
    @SerializedName("details")
    val details: Details? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("isSuccess")
    val isSuccess: Boolean? = null
)
