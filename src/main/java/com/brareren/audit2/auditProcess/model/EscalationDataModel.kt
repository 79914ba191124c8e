/*
 * Wraps an escalation response; JSON isSuccess fills success, and responseData fills the
 * escalation list.
 */
package com.brareren.audit2.auditProcess.model

import com.google.gson.annotations.SerializedName

data class EscalationDataModel(@SerializedName("isSuccess" ) val success: Boolean? = null,
                               @SerializedName("responseData" ) val escalationData: List<Escalation>? = null)
