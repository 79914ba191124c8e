/*
 * Holds a user record that Gson decodes from JSON, using the same six snake_case keys as
 * NormalUserr and RtmUserr.
 */
package com.brareren.audit2.responses.auditdetails

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key absent from the JSON leaves that field null.
 */
data class RtmUser(
    @SerializedName("user_role") val userRole: String? = null,
    @SerializedName("user_email") val userEmail: String? = null,
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("user_name") val userName: String? = null,
    @SerializedName("user_phone") val userPhone: String? = null,
    @SerializedName("user_contact_name") val userContactName: String? = null
)
