/*
 * Holds one question record parsed by Gson, mapping each snake_case JSON key to a property.
 */
package com.brareren.audit2.responses.questionlist

import com.google.gson.annotations.SerializedName

/**
 * Only questionOptions lacks a default, so Kotlin callers must pass it.
 */
data class DetailsItem(

	@field:SerializedName("is_active")
	val isActive: Boolean? = null,

	@field:SerializedName("question")
	val question: String? = null,

	@field:SerializedName("question_type")
	val questionType: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("question_options")
	val questionOptions: List<QuestionOptionsItem>
)
