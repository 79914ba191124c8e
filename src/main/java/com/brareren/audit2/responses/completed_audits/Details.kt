/*
 * Holds one completed audit's details as Gson parses them from JSON, with each property bound to
 * its wire key by @field:SerializedName so the Kotlin name can differ. Nested user, contact and
 * earlier-audit objects parse into their own types the same way. Every property is nullable with a
 * null default, so a key missing from the response leaves its property null.
 */
package com.brareren.audit2.responses.completed_audits

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, Kotlin also emits a no-argument constructor that Gson can use;
 * flags such as is_confirmed arrive as Int and dates and times stay raw strings, so callers must
 * convert them.
 */
data class Details(

    @field:SerializedName("audit_otp")
    val auditOtp: String? = null,

    @field:SerializedName("time_start")
    val timeStart: String? = null,

    @field:SerializedName("reached_at")
    val reachedAt: String? = null,

    @field:SerializedName("reached_location")
    val reachedLocation: String? = null,

    @field:SerializedName("audit_date")
    val auditDate: String? = null,

    @field:SerializedName("rating")
    val rating: String? = null,

    @field:SerializedName("representative_name")
    val representativeName: String? = null,

    @field:SerializedName("normal_user")
    val normalUser: NormalUser? = null,

    @field:SerializedName("representative_email")
    val representativeEmail: String? = null,

    @field:SerializedName("rtm_user")
    val rtmUser: RtmUser? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("time_end")
    val timeEnd: String? = null,

    @field:SerializedName("is_confirmed")
    val isConfirmed: Int? = null,

    @field:SerializedName("observation")
    val observation: String? = null,

    @field:SerializedName("representative_contact")
    val representativeContact: String? = null,

    @field:SerializedName("is_plan_confirmed")
    val isPlanConfirmed: Int? = null,

    @field:SerializedName("previous_audit_details")
    val previousAuditDetails: List<PreviousAuditDetailsItem?>? = null,

    @field:SerializedName("contactDetails")
    val contactDetails: ContactDetails? = null,

    @field:SerializedName("low_rating_reason")
    val lowRatingReason: String? = null,

    @field:SerializedName("user_id")
    val userId: Int? = null,

    @field:SerializedName("user")
    val user: String? = null,

    @field:SerializedName("meet_customer")
    val meetCustomer: Int? = null,

    @field:SerializedName("remarks")
    val remarks: String? = null,

    @field:SerializedName("audit_type")
    val auditType: String? = null,

    @field:SerializedName("status")
    val status: String? = null
)
