/*
 * Holds one item of a JSON response as parsed by Gson, which fills each property from the key in
 * its SerializedName annotation rather than from the property's own name.
 */
package com.brareren.audit2.responses.meetlistbyday

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin adds a no-argument constructor for Gson and any
 * absent key leaves its property null; key "normal_user" fills user as a User object, while key
 * "user" fills userr as a string.
 */
data class AuditListItem(

	@SerializedName("audit_otp")
	val auditOtp: String? = null,

	@SerializedName("time_start")
	val timeStart: String? = null,

	@SerializedName("reached_at")
	val reachedAt: String? = null,

	@SerializedName("is_confirmed")
	val isConfirmed: Int? = null,

	@SerializedName("observation")
	val observation: String? = null,

	@SerializedName("reached_location")
	val reachedLocation: String? = null,

	@SerializedName("audit_date")
	val auditDate: String? = null,

	@SerializedName("is_plan_confirmed")
	val isPlanConfirmed: Int? = null,

	@SerializedName("normal_user")
	val user: User? = null,

	@SerializedName("contactDetails")
	val customer: Customer? = null,

	@SerializedName("balance_confirmed")
	val balanceConfirmed: Int? = null,

	@SerializedName("rtm_user")
	val rtmUser: RtmUser? = null,

	@SerializedName("user_id")
	val userId: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("time_end")
	val timeEnd: String? = null,

	@SerializedName("user")
	val userr: String? = null,

	@SerializedName("meet_customer")
	val meetCustomer: Int? = null,

	@SerializedName("remarks")
	val remarks: String? = null,

	@SerializedName("audit_type")
	val auditType: String? = null,

	@SerializedName("status")
	val status: String? = null
)
