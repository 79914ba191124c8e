package com.brareren.audit2.responses.getallsaveddata

import com.google.gson.annotations.SerializedName

/**
 * One audit question with its options' previous and current answers.
 */
data class DetailsItem(
	@field:SerializedName("question")
	val question: String? = null,
	@field:SerializedName("question_option")
	val questionOption: List<QuestionOptionItem>? = null
)
