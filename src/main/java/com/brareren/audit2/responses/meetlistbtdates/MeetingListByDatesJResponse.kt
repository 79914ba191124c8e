/*
 * Top-level JSON response that Gson fills with per-date DetailsItemm groups, a message and a
 * success flag.
 */
package com.brareren.audit2.responses.meetlistbtdates

import com.google.gson.annotations.SerializedName

data class MeetingListByDatesJResponse(

	@SerializedName("details")
	val details: List<DetailsItemm>,

	@SerializedName("message")
	val message: String? = null,

	@SerializedName("isSuccess")
	val isSuccess: Boolean? = null
)
