package com.brareren.audit2.responses.getallsaveddata

import com.google.gson.annotations.SerializedName

/**
 * One option of a saved question: its text, the previous audit's answer and this audit's answer.
 */
data class QuestionOptionItem(
	@field:SerializedName("option")
	val option: String? = null,
	@field:SerializedName("previous")
	val previous: String? = null,
	@field:SerializedName("current")
	val current: String? = null
)
