/*
 * Gson model for a ticket list reply: a list of details plus an optional message and success flag.
 */
package com.brareren.audit2.responses.tickets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TicketListResponse(
    @SerializedName("details")
    val details: List<Details>,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("isSuccess")
    val isSuccess: Boolean? = null
) : Serializable
