package com.brareren.audit2.responses.tasklist

import com.google.gson.annotations.SerializedName

/**
 * One task; createdAt is epoch milliseconds as text.
 */
data class AssignedTasksItem(
	@field:SerializedName("task_category")
	val taskCategory: String? = null,
	@field:SerializedName("description")
	val description: String? = null,
	@field:SerializedName("created_by")
	val createdBy: String? = null,
	@field:SerializedName("assigned_to")
	val assignedTo: String? = null,
	@field:SerializedName("created_at")
	val createdAt: String? = null,
	@field:SerializedName("status")
	val status: String? = null
)
