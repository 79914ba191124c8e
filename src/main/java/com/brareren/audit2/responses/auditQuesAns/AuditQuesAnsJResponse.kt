package com.brareren.audit2.responses.auditQuesAns

import com.google.gson.annotations.SerializedName

/**
 * The saved answer of one audit question.
 */
data class AuditQuesAnsJResponse(
    @SerializedName("details")
    val details: Details? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("isSuccess")
    val isSuccess: Boolean? = null
)
