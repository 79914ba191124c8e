/*
 * Holds one audit record as Gson reads it from JSON: each @SerializedName binds a JSON key to a
 * property, and nested objects and lists are parsed into their own types. Every property is
 * nullable with a null default, so a key missing from the payload leaves that property null
 * instead of failing the parse.
 */
package com.brareren.audit2.responses.auditdetails

import com.google.gson.annotations.SerializedName

/**
 * Fields such as isConfirmed or meetCustomer stay Int? and dates and times stay String?, so
 * callers must convert and null-check them. The contactDetails key alone is camelCase.
 */
data class Detailss(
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
    val normalUser: NormalUserr? = null,
    @SerializedName("contactDetails")
    val contactDetails: ContactDetails? = null,
    @SerializedName("balance_confirmed")
    val balanceConfirmed: Int? = null,
    @SerializedName("rtm_user")
    val rtmUser: RtmUserr? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("time_end")
    val timeEnd: String? = null,
    @SerializedName("user")
    val user: String? = null,
    @SerializedName("meet_customer")
    val meetCustomer: Int? = null,
    @SerializedName("remarks")
    val remarks: String? = null,
    @SerializedName("audit_type")
    val auditType: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("selfie_image")
    val selfieImage: String? = null,
    @SerializedName("services")
    val services: List<AuditService>? = null,
    @SerializedName("last_visit")
    val lastVisit: List<AuditVisitInfo>? = null

)
