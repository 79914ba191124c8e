package com.brareren.audit2.responses.meetlistbyday

import com.google.gson.annotations.SerializedName

/**
 * One day and its meetings.
 */
data class Details(
	@SerializedName("date")
	val date: String? = null,
	@SerializedName("audit_list")
	val auditList: List<AuditListItem> = emptyList()
)
