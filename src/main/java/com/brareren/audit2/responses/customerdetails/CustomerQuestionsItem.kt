/*
 * Holds one customer question as Gson reads it from JSON, with each property bound to its
 * snake_case key through @SerializedName.
 */
package com.brareren.audit2.responses.customerdetails

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the response leaves that property null.
 */
data class CustomerQuestionsItem(

	@field:SerializedName("question_option")
	val questionOption: List<QuestionOptionItem>? = null,

	@field:SerializedName("is_active")
	val isActive: String? = null,

	@field:SerializedName("question")
	val question: String? = null,

	@field:SerializedName("category_id")
	val categoryId: Int? = null,

	@field:SerializedName("question_type")
	val questionType: String? = null,

	@field:SerializedName("customer_id")
	val customerId: Int? = null,

	@field:SerializedName("question_id")
	val questionId: Int? = null,

	@field:SerializedName("status")
	val status: Int? = null
)
