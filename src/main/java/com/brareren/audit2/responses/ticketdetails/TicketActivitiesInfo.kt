/*
 * Holds one element of the ticket_activities array, and Gson fills each property from the key
 * named in its @SerializedName.
 */
package com.brareren.audit2.responses.ticketdetails

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Property names keep the JSON snake_case spelling, and every value defaults to null when its key
 * is missing. created_user_id is String? here, while Details reads the same key as Int?.
 */
@Keep
data class TicketActivitiesInfo(

    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("created_user_id")
    val created_user_id: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("priority")
    val priority: String? = null,
    @SerializedName("next_action_date")
    val next_action_date: String? = null,
    @SerializedName("created_date")
    val created_date: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("comments")
    val comments: String? = null
) : Serializable
