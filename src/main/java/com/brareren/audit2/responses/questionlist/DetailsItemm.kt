/*
 * Holds one Gson-parsed question record whose options may arrive under question_option or
 * question_options.
 */
package com.brareren.audit2.responses.questionlist

import com.google.gson.annotations.SerializedName

/**
 * Of the two lists, only questionOptions has no default and a non-null type.
 */
data class DetailsItemm(

	@field:SerializedName("is_active")
	val isActive: Boolean? = null,

	@field:SerializedName("question")
	val question: String? = null,

	@field:SerializedName("question_type")
	val questionType: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,
	@field:SerializedName("question_option")
	val  questionOption: List<QuestionOptionsItemm>? = null,
	@field:SerializedName("question_options")
	val  questionOptions: List<QuestionOptionsItemm>



)
