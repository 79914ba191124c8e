/*
 * Gson model for one audit record. It joins the customer, user and rtm user types from the
 * meetlistbyday package with the audit's date, times, status and remarks.
 */
package com.brareren.audit2.responses.userdetails

import com.google.gson.annotations.SerializedName
import com.brareren.audit2.responses.meetlistbyday.Customer
import com.brareren.audit2.responses.meetlistbyday.RtmUser
import com.brareren.audit2.responses.meetlistbyday.User

/**
 * Dates and times stay raw strings and are not parsed here. The plan-confirmed, confirmed and
 * meet-customer flags are Ints, not Booleans. Observation is typed Any?, so Gson gives back
 * whatever JSON structure it holds.
 */
data class AuditDetails(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("customer")
    val customer: Customer? = null,
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("rtm_user")
    val rtmUser: RtmUser? = null,
    @SerializedName("audit_date")
    val auditDate: String? = null,
    @SerializedName("time_start")
    val timeStart: String? = null,
    @SerializedName("time_end")
    val timeEnd: String? = null,
    @SerializedName("is_plan_confirmed")
    val isPlanConfirmed: Int? = null,
    @SerializedName("is_confirmed")
    val isConfirmed: Int? = null,
    @SerializedName("meet_customer")
    val meetCustomer: Int? = null,
    @SerializedName("remarks")
    val remarks: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("audit_type")
    val auditType: String? = null,
    @SerializedName("observation")
    val observation: Any? = null,
    @SerializedName("audit_otp")
    val auditOtp: String? = null
)
