/*
 * Groups the audit entries for one date with a confirmed count, as Gson parses them from JSON.
 */
package com.brareren.audit2.responses.meetlistbtdates

import com.google.gson.annotations.SerializedName

data class DetailsItem(

	@SerializedName("date")
	val date: String? = null,

	@SerializedName("confirmed_counter")
	val confirmedCounter: Int? = null,

	@SerializedName("audit_list")
	val auditList: List<AuditListItem>
)
