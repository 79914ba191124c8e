package com.brareren.audit2.responses.login

import com.google.gson.annotations.SerializedName

/**
 * Reply of the login call.
 */
data class LoginJResponse(
    @SerializedName("details")
    val details: Details? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("isSuccess")
    val isSuccess: Boolean? = null
)
