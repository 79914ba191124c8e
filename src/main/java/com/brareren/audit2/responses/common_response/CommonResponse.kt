package com.brareren.audit2.responses.common_response

import com.google.gson.annotations.SerializedName

/**
 * The plain reply of write calls: a flag, a message and an optional string detail (an uploaded
 * image path, a meeting duration).
 */
data class CommonResponse(
    @SerializedName("details")
    val details: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("isSuccess")
    val isSuccess: Boolean? = null
)
