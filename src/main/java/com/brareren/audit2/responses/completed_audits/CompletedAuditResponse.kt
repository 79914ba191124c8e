package com.brareren.audit2.responses.completed_audits

import com.google.gson.annotations.SerializedName

/**
 * Reply of the completed audit details call.
 */
data class CompletedAuditResponse(
    @field:SerializedName("details")
    val details: Details? = null,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("isSuccess")
    val isSuccess: Boolean? = null
)
