/*
 * Describes one answer option of a question as Gson reads it from camelCase JSON keys; every
 * property is nullable and defaults to null.
 */
package com.brareren.audit2.responses.questionlist

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay raw strings, since no date parsing is set up here.
 */
data class QuestionOptionsItem(

	@field:SerializedName("optionType")
	val optionType: String? = null,

	@field:SerializedName("isRequired")
	val isRequired: Boolean? = null,

	@field:SerializedName("createdAt")
	val createdAt: String? = null,

	@field:SerializedName("optionDescriptionYes")
	val optionDescriptionYes: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("optionDescriptionNo")
	val optionDescriptionNo: String? = null,

	@field:SerializedName("option")
	val option: String? = null,

	@field:SerializedName("updatedAt")
	val updatedAt: String? = null
)
