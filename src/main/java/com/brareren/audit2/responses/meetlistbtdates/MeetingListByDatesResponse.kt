package com.brareren.audit2.responses.meetlistbtdates

import com.google.gson.annotations.SerializedName

/**
 * The meetings of a date range in a region, grouped by day.
 */
data class MeetingListByDatesResponse(
	@SerializedName("details")
	val details: List<DetailsItem>? = null,
	@SerializedName("message")
	val message: String? = null,
	@SerializedName("isSuccess")
	val isSuccess: Boolean? = null
)
