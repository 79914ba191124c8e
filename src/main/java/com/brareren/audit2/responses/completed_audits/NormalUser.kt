/*
 * Maps the normal_user object nested in Details, binding each snake_case JSON key to a nullable
 * property that stays null when the key is missing.
 */
package com.brareren.audit2.responses.completed_audits

import com.google.gson.annotations.SerializedName

data class NormalUser(

    @field:SerializedName("user_role")
    val userRole: String? = null,

    @field:SerializedName("user_email")
    val userEmail: String? = null,

    @field:SerializedName("user_id")
    val userId: Int? = null,

    @field:SerializedName("user_name")
    val userName: String? = null,

    @field:SerializedName("user_phone")
    val userPhone: String? = null,

    @field:SerializedName("user_contact_name")
    val userContactName: String? = null
)
