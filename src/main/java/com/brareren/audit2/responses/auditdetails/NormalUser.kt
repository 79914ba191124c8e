/*
 * Holds a user's role, contact and identity fields as Gson maps them from snake_case JSON keys.
 */
package com.brareren.audit2.responses.auditdetails

import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave their field null.
 */
data class NormalUser(

    @SerializedName("user_role")
    val userRole: String? = null,
    @SerializedName("user_email")
    val userEmail: String? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("user_name")
    val userName: String? = null,
    @SerializedName("user_phone")
    val userPhone: String? = null,
    @SerializedName("user_contact_name")
    val userContactName: String? = null
)
