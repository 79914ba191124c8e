/*
 * Holds one audit record parsed from a JSON response by Gson, with each property tied to its JSON
 * key through a field-level SerializedName. Every property is nullable and defaults to null, so a
 * key absent from the response leaves that property null.
 */
package com.brareren.audit2.responses.meetlistbtdates

import com.google.gson.annotations.SerializedName

/**
 * The flags is_confirmed, is_plan_confirmed and meet_customer arrive as integers, not booleans,
 * and dates and times stay raw strings, so callers must compare values and parse times themselves.
 */
data class AuditListItem(

	@field:SerializedName("audit_otp")
	val auditOtp: String? = null,

	@field:SerializedName("time_start")
	val timeStart: String? = null,

	@field:SerializedName("is_confirmed")
	val isConfirmed: Int? = null,

	@field:SerializedName("observation")
	val observation: String? = null,

	@field:SerializedName("audit_date")
	val auditDate: String? = null,

	@field:SerializedName("is_plan_confirmed")
	val isPlanConfirmed: Int? = null,

	@field:SerializedName("rtm_user")
	val rtmUser: RtmUser? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("time_end")
	val timeEnd: String? = null,

	@field:SerializedName("user")
	val user: User? = null,

	@field:SerializedName("meet_customer")
	val meetCustomer: Int? = null,

	@field:SerializedName("remarks")
	val remarks: String? = null,

	@field:SerializedName("customer")
	val customer: Customerr? = null,

	@field:SerializedName("audit_type")
	val auditType: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
