package com.brareren.audit2.responses.profile

import com.google.gson.annotations.SerializedName

/**
 * The logged-in user's profile, counters and app settings.
 */
data class Details(
    @SerializedName("role") val role: String? = null,
    @SerializedName("role_name") val roleName: String? = null,
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("contact_name") val contactName: String? = null,
    @SerializedName("device_id") val deviceId: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("latitude") val latitude: String? = null,
    @SerializedName("longitude") val longitude: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("region_id") val regionId: Int? = null,
    @SerializedName("is_locked") val isLocked: Boolean? = null,
    @SerializedName("is_active") val isActive: String? = null,
    @SerializedName("audit_capacity") val auditCapacity: String? = null,
    @SerializedName("optional_counters") val optionalCounters: OptionalCounters? = null,
    @SerializedName("settings") val settings: Settings? = null,
    @SerializedName("is_db_shared") val isDbShared: Boolean = false
)
