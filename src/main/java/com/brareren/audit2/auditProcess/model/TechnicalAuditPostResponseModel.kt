/*
 * Holds the server's reply to a technical audit submission, which Gson reads from the named JSON
 * keys.
 */
package com.brareren.audit2.auditProcess.model

import com.google.gson.annotations.SerializedName

data class TechnicalAuditPostResponseModel(

	@field:SerializedName("isSuccess")
	val isSuccess: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("details")
	val details: TechnicalAuditPostRequestModel? = null
)
