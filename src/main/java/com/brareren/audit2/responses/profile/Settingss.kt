/*
 * Holds a settings block read from a profile response, which Gson fills by matching each JSON key
 * named in @SerializedName to its property. Every value is kept as a nullable String, including
 * distances, durations, colour codes and switches such as send_email, so callers must parse or
 * compare the text themselves.
 */
package com.brareren.audit2.responses.profile

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor that Gson
 * can use. Keys absent from the JSON then stay null rather than causing a failure, and equality
 * and copy cover all 24 fields.
 */
data class Settingss(
    @SerializedName("distance") val distance: String? = null,
    @SerializedName("cc_email") val ccEmail: String? = null,
    @SerializedName("days_audit_reschedule") val daysAuditReschedule: String? = null,
    @SerializedName("green_color_code") val greenColorCode: String? = null,
    @SerializedName("ho_email") val hoEmail: String? = null,
    @SerializedName("reschedule_allowed_without_customer_confirmation") val rescheduleAllowedWithoutCustomerConfirmation: String? = null,
    @SerializedName("rbm_email") val rbmEmail: String? = null,
    @SerializedName("cfo_email") val cfoEmail: String? = null,
    @SerializedName("send_email") val sendEmail: String? = null,
    @SerializedName("customer_specific_questions") val customerSpecificQuestions: String? = null,
    @SerializedName("distance_for_audit_location") val distanceForAuditLocation: String? = null,
    @SerializedName("hcc_email") val hccEmail: String? = null,
    @SerializedName("show_rating") val showRating: String? = null,
    @SerializedName("reschedule_allowed_with_customer_confirmation") val rescheduleAllowedWithCustomerConfirmation: String? = null,
    @SerializedName("editable_audits") val editableAudits: String? = null,
    @SerializedName("vp_email") val vpEmail: String? = null,
    @SerializedName("audit_duration") val auditDuration: String? = null,
    @SerializedName("operating_hours") val operatingHours: String? = null,
    @SerializedName("red_color_code") val redColorCode: String? = null,
    @SerializedName("monthly_plan") val monthlyPlan: String? = null,
    @SerializedName("date_format") val dateFormat: String? = null,
    @SerializedName("send_message") val sendMessage: String? = null,
    @SerializedName("send_notification") val sendNotification: String? = null,
    @SerializedName("amber_color_code") val amberColorCode: String? = null,
)
