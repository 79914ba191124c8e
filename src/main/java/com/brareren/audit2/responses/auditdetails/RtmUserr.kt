/*
 * Holds a user record that Gson decodes from JSON, using the same six snake_case keys as
 * NormalUserr and RtmUser.
 */
package com.brareren.audit2.responses.auditdetails

import com.google.gson.annotations.SerializedName

/**
 * Only user_id maps to a number; the other five keys map to nullable strings.
 */
data class RtmUserr(
    @SerializedName("user_role") val userRole: String? = null,
    @SerializedName("user_email") val userEmail: String? = null,
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("user_name") val userName: String? = null,
    @SerializedName("user_phone") val userPhone: String? = null,
    @SerializedName("user_contact_name") val userContactName: String? = null
)
