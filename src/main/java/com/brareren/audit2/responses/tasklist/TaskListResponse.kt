package com.brareren.audit2.responses.tasklist

import com.google.gson.annotations.SerializedName

/**
 * The user's tasks, assigned to and created by them.
 */
data class TaskListResponse(
	@field:SerializedName("details")
	val details: Details? = null,
	@field:SerializedName("message")
	val message: String? = null,
	@field:SerializedName("isSuccess")
	val isSuccess: Boolean? = null
)
