/*
 * Holds one audit's details as Gson builds them from a JSON object, with each SerializedName
 * mapping a JSON key to a property and nested objects parsed into NormalUser, ContactDetailss and
 * RtmUser.
 */
package com.brareren.audit2.responses.auditdetails

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor. Gson uses it, so a
 * missing is_confirmed or is_plan_confirmed key leaves 0, while an explicit JSON null still stores
 * null.
 */
data class Details(
    @SerializedName("audit_otp") val auditOtp: String? = null,
    @SerializedName("time_start") val timeStart: String? = null,
    @SerializedName("reached_at") val reachedAt: String? = null,
    @SerializedName("is_confirmed") val isConfirmed: Int? = 0,
    @SerializedName("observation") val observation: String? = null,
    @SerializedName("reached_location") val reachedLocation: String? = null,
    @SerializedName("audit_date") val auditDate: String? = null,
    @SerializedName("is_plan_confirmed") val isPlanConfirmed: Int? = 0,
    @SerializedName("normal_user") val normalUser: NormalUser? = null,
    @SerializedName("contactDetails") val contactDetails: ContactDetailss? = null,
    @SerializedName("balance_confirmed") val balanceConfirmed: String? = null,
    @SerializedName("rtm_user") val rtmUser: RtmUser? = null,
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("time_end") val timeEnd: String? = null,
    @SerializedName("user") val user: String? = null,
    @SerializedName("meet_customer") val meetCustomer: Int? = null,
    @SerializedName("remarks") val remarks: String? = null,
    @SerializedName("audit_type") val auditType: String? = null,
    @SerializedName("status") val status: String? = null
)
