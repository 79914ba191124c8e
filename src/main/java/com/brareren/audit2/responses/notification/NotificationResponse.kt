package com.brareren.audit2.responses.notification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The list may be null.
 */
data class NotificationResponse(

	@field:SerializedName("details")
	val details: List<NotificationModel>? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("isSuccess")
	val isSuccess: Boolean? = null
):Serializable
