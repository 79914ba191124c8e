/*
 * Same shape as DetailsItem but lists AuditListItemm entries; MeetingListByDatesJResponse uses
 * this type.
 */
package com.brareren.audit2.responses.meetlistbtdates

import com.google.gson.annotations.SerializedName

data class DetailsItemm(

	@SerializedName("date")
	val date: String? = null,

	@SerializedName("confirmed_counter")
	val confirmedCounter: Int? = null,

	@SerializedName("audit_list")
	val auditList: List<AuditListItemm>
)
