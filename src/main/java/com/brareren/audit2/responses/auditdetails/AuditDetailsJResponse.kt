/*
 * Wraps an audit details reply read by Gson: a Detailss payload, a message and a success flag.
 */
package com.brareren.audit2.responses.auditdetails

import com.google.gson.annotations.SerializedName

data class AuditDetailsJResponse(
    @SerializedName("details")
    val details: Detailss? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("isSuccess")
    val isSuccess: Boolean? = null
)
