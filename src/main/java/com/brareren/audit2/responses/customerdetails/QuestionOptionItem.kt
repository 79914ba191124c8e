/*
 * Models one question option that Gson fills from JSON, mapping each snake_case key onto a Kotlin
 * property.
 */
package com.brareren.audit2.responses.customerdetails

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so an absent key leaves its value null.
 */
data class QuestionOptionItem(

	@field:SerializedName("is_required")
	val isRequired: Int? = null,

	@field:SerializedName("option_type")
	val optionType: String? = null,

	@field:SerializedName("option_description_no")
	val optionDescriptionNo: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("option_description_yes")
	val optionDescriptionYes: String? = null,

	@field:SerializedName("option")
	val option: String? = null
)
