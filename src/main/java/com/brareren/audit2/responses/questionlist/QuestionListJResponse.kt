/*
 * Wraps a question-list reply: a success flag, a message and DetailsItem records, each nullable
 * with a null default.
 */
package com.brareren.audit2.responses.questionlist

import com.google.gson.annotations.SerializedName

data class QuestionListJResponse(

	@field:SerializedName("details")
	val details: List<DetailsItem>? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("isSuccess")
	val isSuccess: Boolean? = null
)
