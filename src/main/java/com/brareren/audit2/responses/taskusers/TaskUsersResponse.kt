package com.brareren.audit2.responses.taskusers

import com.google.gson.annotations.SerializedName

/**
 * The users a task can be assigned to.
 */
data class TaskUsersResponse(
	@field:SerializedName("details")
	val details: List<DetailsItem> = emptyList(),
	@field:SerializedName("message")
	val message: String? = null,
	@field:SerializedName("isSuccess")
	val isSuccess: Boolean? = null
)
