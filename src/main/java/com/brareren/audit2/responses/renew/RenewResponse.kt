package com.brareren.audit2.responses.renew

import com.google.gson.annotations.SerializedName

/**
 * Reply to renewing a customer's contract.
 */
data class RenewResponse(
	@field:SerializedName("message")
	val message: String? = null,
	@field:SerializedName("isSuccess")
	val isSuccess: Boolean? = null
)
