/*
 * Holds one notification as parsed by Gson, each JSON key mapped to a nullable property through
 * its field annotation. Every default is null, so a key missing from the payload reads as null,
 * and the class is Serializable.
 */
package com.brareren.audit2.responses.notification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isRead is a nullable Boolean, so callers must treat null apart from false.
 */
data class NotificationModel(

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("generated_from")
	val generatedFrom: String? = null,

	@field:SerializedName("customer_id")
	val customerId: String? = null,

	@field:SerializedName("exception_type")
	val exceptionType: String? = null,

	@field:SerializedName("alert_type")
	val alertType: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("is_read")
	val isRead: Boolean? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null
) : Serializable
