/*
 * Wraps a question-list reply like QuestionListJResponse, but its details hold DetailsItemm
 * records that carry both option keys.
 */
package com.brareren.audit2.responses.questionlist

import com.google.gson.annotations.SerializedName

data class QuestionListResponse(

	@field:SerializedName("details")
	val details: List<DetailsItemm>? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("isSuccess")
	val isSuccess: Boolean? = null
)
