/*
 * Describes one user record read by Gson, with contact, region, device, lock, activity, capacity
 * and location values plus nested schedule and audit-count objects, each bound to its JSON key by
 * SerializedName.
 */
package com.brareren.audit2.responses.userdetails

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaults to null, so Kotlin emits a no-arg constructor and a key
 * missing from the JSON stays null; callers must null-check each field, noting is_locked is an Int
 * while is_active is a String.
 */
data class DetailItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("role") val role: String? = null,
    @SerializedName("role_name") val role_name: String? = null,
    @SerializedName("contact_name") val contact_name: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("device_id") val device_id: String? = null,
    @SerializedName("is_locked") val is_locked: Int? = null,
    @SerializedName("is_active") val is_active: String? = null,
    @SerializedName("audit_capacity") val audit_capacity: String? = null,
    @SerializedName("latitude") val latitude: String? = null,
    @SerializedName("longitude") val longitude: String? = null,
    @SerializedName("today_schedules") val today_schedules: TodaySchedules? = null,
    @SerializedName("audit_details") val audit_details: AuditDWMCount? = null
)
