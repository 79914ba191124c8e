package com.brareren.audit2.responses.getallsaveddata

import com.google.gson.annotations.SerializedName

/**
 * The answers saved for an audit, each question with its previous and current answers.
 */
data class GetAllSavedDataResponse(
	@field:SerializedName("details")
	val details: List<DetailsItem>? = null,
	@field:SerializedName("message")
	val message: String? = null,
	@field:SerializedName("isSuccess")
	val isSuccess: Boolean? = null
)
