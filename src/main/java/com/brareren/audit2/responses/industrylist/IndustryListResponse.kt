package com.brareren.audit2.responses.industrylist

import com.google.gson.annotations.SerializedName

/**
 * The industries a customer can belong to.
 */
data class IndustryListResponse(
	@SerializedName("details")
	val details: List<DetailsItem> = emptyList(),
	@SerializedName("message")
	val message: String? = null,
	@SerializedName("isSuccess")
	val isSuccess: Boolean? = null
)
