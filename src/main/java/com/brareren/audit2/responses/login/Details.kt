package com.brareren.audit2.responses.login

import com.google.gson.annotations.SerializedName

/**
 * The logged-in user: token, id, role and audit categories (e.g. "Technical Audit").
 */
data class Details(
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("role")
    val role: String? = null,
    @SerializedName("category")
    val category: List<String>? = null
)
