package com.brareren.audit2.responses.userdetails

import com.google.gson.annotations.SerializedName

/**
 * Reply of the user details call.
 */
data class UserDetailJResponse(
    @SerializedName("details")
    val details: Details? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("isSuccess")
    val isSuccess: Boolean? = null
)
