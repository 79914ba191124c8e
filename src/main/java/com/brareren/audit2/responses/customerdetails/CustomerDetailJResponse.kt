package com.brareren.audit2.responses.customerdetails

import com.google.gson.annotations.SerializedName

/**
 * Reply of the customer details call.
 */
data class CustomerDetailJResponse(
	@field:SerializedName("details")
	val details: Details? = null,
	@field:SerializedName("message")
	val message: String? = null,
	@field:SerializedName("isSuccess")
	val isSuccess: Boolean? = null
)
