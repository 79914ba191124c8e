package com.brareren.audit2.responses.tickets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One ticket of the user's ticket list; createdDate is epoch milliseconds as text.
 */
data class DetailsItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("ticket_number")
    val ticketNumber: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("customer_name")
    val customerName: String? = null,
    @SerializedName("assigned_user_id")
    val assignedUserId: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("created_date")
    val createdDate: String? = null,
    @SerializedName("priority")
    val priority: String? = null
) : Serializable
