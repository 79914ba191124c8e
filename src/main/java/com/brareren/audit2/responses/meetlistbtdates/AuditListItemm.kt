/*
 * Holds one audit record decoded from JSON by Gson, with each property bound to its JSON key by
 * SerializedName. Every property is nullable and defaults to null, so a key that is absent from
 * the response leaves its property null instead of failing.
 */
package com.brareren.audit2.responses.meetlistbtdates

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin names do not always match the keys: user reads the "normal_user" object, userr reads
 * the "user" string, and customer reads "contactDetails". Confirmation flags stay as raw Int
 * values.
 */
data class AuditListItemm(

	@field:SerializedName("audit_otp")
	val auditOtp: String? = null,

	@field:SerializedName("time_start")
	val timeStart: String? = null,

	@field:SerializedName("reached_at")
	val reachedAt: String? = null,

	@field:SerializedName("is_confirmed")
	val isConfirmed: Int? = null,

	@field:SerializedName("observation")
	val observation: String? = null,

	@field:SerializedName("reached_location")
	val reachedLocation: String? = null,

	@field:SerializedName("audit_date")
	val auditDate: String? = null,

	@field:SerializedName("is_plan_confirmed")
	val isPlanConfirmed: Int? = null,

	@field:SerializedName("normal_user")
	val user: NormalUser? = null,

	@field:SerializedName("contactDetails")
	val customer: Customer? = null,

	@field:SerializedName("balance_confirmed")
	val balanceConfirmed: Int? = null,

	@field:SerializedName("rtm_user")
	val rtmUser: RtmUserr? = null,

	@field:SerializedName("user_id")
	val userId: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("time_end")
	val timeEnd: String? = null,

	@field:SerializedName("user")
	val userr: String? = null,

	@SerializedName("meet_customer") val meetCustomer: Int? = null,

	@field:SerializedName("remarks")
	val remarks: String? = null,

	@field:SerializedName("audit_type")
	val auditType: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
