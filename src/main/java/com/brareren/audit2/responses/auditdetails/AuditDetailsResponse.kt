/*
 * Wraps a reply read by Gson with a Details payload, a message and a success flag, each defaulting
 * to null.
 */
package com.brareren.audit2.responses.auditdetails

import com.google.gson.annotations.SerializedName

data class AuditDetailsResponse(
    @SerializedName("details")
    val details: Details? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("isSuccess")
    val isSuccess: Boolean? = null
)
