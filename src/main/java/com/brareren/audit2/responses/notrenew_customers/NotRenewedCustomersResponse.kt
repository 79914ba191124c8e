package com.brareren.audit2.responses.notrenew_customers

import com.google.gson.annotations.SerializedName

/**
 * A list of customers: those whose contract has not been renewed, or the active ones.
 */
data class NotRenewedCustomersResponse(
	@field:SerializedName("details")
	val details: List<DetailsItem> = emptyList(),
	@field:SerializedName("message")
	val message: String? = null,
	@field:SerializedName("isSuccess")
	val isSuccess: Boolean? = null
)
