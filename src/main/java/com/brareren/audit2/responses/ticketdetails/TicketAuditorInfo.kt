package com.brareren.audit2.responses.ticketdetails

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user who ran the audit a ticket was raised from.
 */
@Keep
data class TicketAuditorInfo(
    @SerializedName("user_name")
    val userName: String? = null,
    @SerializedName("user_phone")
    val userPhone: String? = null
) : Serializable
