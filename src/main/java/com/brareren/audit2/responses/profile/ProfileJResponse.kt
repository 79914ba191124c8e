package com.brareren.audit2.responses.profile

import com.google.gson.annotations.SerializedName

/**
 * Reply of the profile call.
 */
data class ProfileJResponse(
    @SerializedName("details")
    val details: Details? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("isSuccess")
    val isSuccess: Boolean? = null
)
