/*
 * Holds one audit record as Gson maps it from JSON, used for both the last_audits and
 * last_completed_audits lists in Details.
 */
package com.brareren.audit2.responses.customerdetails

import com.google.gson.annotations.SerializedName

/**
 * Only is_confirmed is typed Boolean, and id is an Int; dates, times, rating and the other flags
 * stay strings that callers must parse themselves.
 */
data class LastAudit(

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("user")
	val user: String? = null,

	@field:SerializedName("audit_date")
	val audit_date: String? = null,
	@field:SerializedName("time_start")
	val time_start: String? = null,
	@field:SerializedName("time_end")
	val time_end: String? = null,
	@field:SerializedName("is_plan_confirmed")
	val is_plan_confirmed: String? = null,
	@field:SerializedName("is_confirmed")
	val is_confirmed: Boolean? = null,
	@field:SerializedName("meet_customer")
	val meet_customer: String? = null,
	@field:SerializedName("remarks")
	val remarks: String? = null,
	@field:SerializedName("rating")
	val rating: String? = null,
	@field:SerializedName("low_rating_reason")
	val low_rating_reason: String? = null,
	@field:SerializedName("location_size")
	val location_size: String? = null,
	@field:SerializedName("status")
	val status: String? = null
)
