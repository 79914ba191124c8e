package com.brareren.audit2.responses.tasklist

import com.google.gson.annotations.SerializedName

/**
 * Tasks assigned to the user and tasks the user created.
 */
data class Details(
	@field:SerializedName("assigned_tasks")
	val assignedTasks: List<AssignedTasksItem>? = null,
	@field:SerializedName("created_tasks")
	val createdTasks: List<AssignedTasksItem>? = null
)
