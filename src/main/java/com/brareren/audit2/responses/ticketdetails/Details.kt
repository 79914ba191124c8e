/*
 * Holds one ticket record that Gson decodes from a JSON object. Each snake_case key maps to a
 * Kotlin property through @SerializedName, and dates, priority and status stay as raw strings that
 * are never parsed.
 */
package com.brareren.audit2.responses.ticketdetails

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor. Gson can build the
 * object through it, and any key missing from the JSON leaves that property null.
 */
data class Details(
    @SerializedName("created_user_id")
    val createdUserId: Int? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("priority")
    val priority: String? = null,
    @SerializedName("ticket_number")
    val ticketNumber: String? = null,
    @SerializedName("assigned_user_id")
    val assignedUserId: Int? = null,
    @SerializedName("audit_id")
    val auditId: Int? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("completion_date")
    val completionDate: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("customer_name")
    val customerName: String? = null,
    @SerializedName("created_date")
    val createdDate: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("customer_comments")
    val customerComments: String? = null,
)
