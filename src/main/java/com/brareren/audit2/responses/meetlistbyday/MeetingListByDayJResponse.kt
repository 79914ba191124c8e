package com.brareren.audit2.responses.meetlistbyday

import com.google.gson.annotations.SerializedName

/**
 * The meetings of one day.
 */
data class MeetingListByDayJResponse(
	@SerializedName("details")
	val details: Details? = null,
	@SerializedName("message")
	val message: String? = null,
	@SerializedName("isSuccess")
	val isSuccess: Boolean? = null
)
