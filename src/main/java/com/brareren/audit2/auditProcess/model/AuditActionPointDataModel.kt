/*
 * Holds a Gson-parsed response of success flag, message and action-point details; every field is
 * nullable and defaults to null.
 */
package com.brareren.audit2.auditProcess.model

import com.google.gson.annotations.SerializedName

data class AuditActionPointDataModel(@SerializedName("isSuccess") val isSuccess: Boolean? = null,
                                     @SerializedName("message") val message: String? = null,
                                     @SerializedName("details") val details: AuditActionPointDetailDataModel? = null)
