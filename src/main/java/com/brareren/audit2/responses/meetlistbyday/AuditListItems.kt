/*
 * Holds one audit entry of a by-day meeting list, read from JSON by Gson, with the user, RTM user
 * and customer nested as their own records. Each property is nullable and defaults to null, so an
 * absent key leaves that property null.
 */
package com.brareren.audit2.responses.meetlistbyday

import com.google.gson.annotations.SerializedName

/**
 * The observation property is typed Any?, so Gson fills it with whatever JSON shape arrives, and
 * the two confirmation flags are Ints rather than Booleans.
 */
data class AuditListItems(
	@field:SerializedName("audit_otp")
	val auditOtp: String? = null,
	@SerializedName("time_start")
	val timeStart: String? = null,
	@SerializedName("is_confirmed")
	val isConfirmed: Int? = null,
	@SerializedName("observation")
	val observation: Any? = null,
	@SerializedName("audit_date")
	val auditDate: String? = null,
	@SerializedName("is_plan_confirmed")
	val isPlanConfirmed: Int? = null,
	@SerializedName("rtm_user")
	val rtmUser: RtmUser? = null,
	@SerializedName("id")
	val id: Int? = null,
	@SerializedName("time_end")
	val timeEnd: String? = null,
	@SerializedName("user")
	val user: User? = null,
	@SerializedName("meet_customer")
	val meetCustomer: Int? = null,
	@SerializedName("remarks")
	val remarks: String? = null,
	@SerializedName("customer")
	val customer: Customer? = null,
	@SerializedName("audit_type")
	val auditType: String? = null,
	@SerializedName("status")
	val status: String? = null

		)
