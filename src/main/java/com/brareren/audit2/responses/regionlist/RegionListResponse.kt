package com.brareren.audit2.responses.regionlist

import com.google.gson.annotations.SerializedName

/**
 * The regions the user can filter meetings by.
 */
data class RegionListResponse(
	@field:SerializedName("details")
	val details: List<DetailsItem> = emptyList(),
	@field:SerializedName("message")
	val message: String? = null,
	@field:SerializedName("isSuccess")
	val isSuccess: Boolean? = null
)
